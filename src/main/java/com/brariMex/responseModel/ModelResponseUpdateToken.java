/*
 * Declares no members, so parsing fills only what GenericAPIResponseModel declares.
 */
package com.brariMex.responseModel;

public class ModelResponseUpdateToken extends GenericAPIResponseModel {
}
