/*
 * Same as the causality report handler, but for the newer response model: the ResultResponse on
 * success, or the Retrofit call and the error.
 */
package com.selrolio;

import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import retrofit2.Call;

public interface OnCausalityWebCallResponseHandlerNew {
    void onResponse(ModelResponseGetCausalityReportNew.ResultResponse response);
    void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t);
}
