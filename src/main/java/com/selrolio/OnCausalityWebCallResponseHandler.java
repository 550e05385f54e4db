/*
 * Receives the outcome of a causality report request: the inner response on success, or the
 * Retrofit call and the error on failure.
 */
package com.selrolio;

import com.brariMex.responseModel.ModelResponseGetCausalityReport;

import retrofit2.Call;

public interface OnCausalityWebCallResponseHandler {
    void onResponse(ModelResponseGetCausalityReport.ModelGetCausalityReportResponse response);

    void onFailure(Call<ModelResponseGetCausalityReport> call, Throwable t);
}
