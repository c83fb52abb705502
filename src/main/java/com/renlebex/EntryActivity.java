/*
 * An entry screen that keeps all sign-in behavior of its parent unchanged.
 */
package com.renlebex;

import com.renlebex.ui.SignInActivity;

public class EntryActivity extends SignInActivity {
}
