package com.renlebex.util;

/**
 * Global EventBus event to signal a user just logged out.
 */
public class UserLogoutEvent
        implements BaseActivityEvent
{
}
