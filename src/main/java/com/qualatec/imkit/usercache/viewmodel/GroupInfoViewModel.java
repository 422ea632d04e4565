/*
 * A view model that only passes the Application to AndroidViewModel and adds no state or behaviour
 * of its own.
 */
package com.qualatec.imkit.usercache.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class GroupInfoViewModel extends AndroidViewModel {

    public GroupInfoViewModel(@NonNull Application application) {
        super(application);
     }
}
