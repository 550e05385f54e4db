/*
 * Remove-favorite reply carrying only the shared parent response fields.
 */
package com.brariMex.responseModel;

public class ModelResponseRemoveFavorite extends GenericAPIResponseModel {
}
