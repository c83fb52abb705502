/*
 * Marks a successful reply that had status 204 and no body.
 */
package com.renlebex.network;

public class NoContent204Response extends ApiResponse {
}
