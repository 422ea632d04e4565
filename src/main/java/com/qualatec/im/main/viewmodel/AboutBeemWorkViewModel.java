/*
 * Application-scoped view model with no state or logic of its own; both of its members only defer
 * to AndroidViewModel.
 */
package com.qualatec.im.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class AboutBeemWorkViewModel extends AndroidViewModel {
    public AboutBeemWorkViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
