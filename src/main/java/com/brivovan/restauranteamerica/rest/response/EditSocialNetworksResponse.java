package com.brivovan.restauranteamerica.rest.response;

/**
 * Only the code is read: the screen marks the networks from the profile it sent.
 */
public class EditSocialNetworksResponse extends BaseResponse {
}
