/*
 * Empty response for sharing an album; it adds nothing to ApiResponse.
 */
package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;

public class ShareAlbumResponse extends ApiResponse {

}
