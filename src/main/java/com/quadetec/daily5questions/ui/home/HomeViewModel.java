/*
 * Fetches the question list through Retrofit and exposes it as LiveData. The first call to
 * getQuestionsData creates the holder and starts the request, and later calls return that same
 * holder without fetching again.
 */
package com.quadetec.daily5questions.ui.home;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quadetec.daily5questions.ui.retrofitapi.ApiClient;
import com.quadetec.daily5questions.ui.retrofitapi.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<List<QuestionModel>> mutableLiveData;

    public LiveData<List<QuestionModel>> getQuestionsData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            loadQuestionsData();
        }
        return mutableLiveData;
    }

    @EverythingIsNonNull
    public void loadQuestionsData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<QuestionModel>> call = apiInterface.getQuestions();

        Log.d("MIK", call.request().url().toString());
        call.enqueue(new Callback<List<QuestionModel>>() {
            @Override
            public void onResponse(Call<List<QuestionModel>> call, Response<List<QuestionModel>> response) {
                // body() is null for a non-success HTTP response, so observers can receive null. A
                // failed call only logs, which leaves the value unset.
                mutableLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<QuestionModel>> call, Throwable t) {
                Log.d("MIK F", String.valueOf(t.getMessage()));
            }
        });
    }
}
