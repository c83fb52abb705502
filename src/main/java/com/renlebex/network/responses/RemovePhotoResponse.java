/*
 * Response to removing a photo, carrying only the inherited success flag.
 */
package com.renlebex.network.responses;

public class RemovePhotoResponse extends SuccessApiResponse {
}
