/*
 * Retrofit endpoint: a GET of questions_api.php, resolved against the Retrofit instance's base
 * URL, whose body the configured converter turns into a list of QuestionModel.
 */
package com.quadetec.daily5questions.ui.retrofitapi;

import com.quadetec.daily5questions.ui.home.QuestionModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("questions_api.php")
    Call<List<QuestionModel>> getQuestions();
}
