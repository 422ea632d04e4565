/*
 * Exposes feedback submission to the UI as LiveData by handing the request body straight to a
 * UserRepository2, which is built once from the Application when the ViewModel is created.
 */
package com.qualatec.im.feedback.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.imkit.model.FeedBackResult;
import com.qualatec.imkit.task.UserRepository2;

import okhttp3.RequestBody;

/**
 * @note 问题反馈界面数据获取 ViewModel
 */
public class FeedbackViewModel extends AndroidViewModel
{
    private UserRepository2 mUserTask;

    public FeedbackViewModel(@NonNull Application application)
    {
        super(application);
        mUserTask = new UserRepository2(application);
    }

    /**
     * 问题反馈内容提交
     */
    public LiveData<Resource<FeedBackResult>> feedback(RequestBody feedBackParam) {
        // The repository's LiveData is returned unchanged; observers read the submission outcome
        // from its Resource.
        return mUserTask.submitFeedback(feedBackParam);
    }
}
