/*
 * Response to a signature call, carrying only the inherited success flag.
 */
package com.renlebex.network.responses;

public class SignatureResponse extends SuccessApiResponse {}
