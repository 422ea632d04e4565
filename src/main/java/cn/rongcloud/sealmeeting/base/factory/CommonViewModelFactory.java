/*
 * Builds the app's view models for ViewModelProvider by matching the requested class exactly. The
 * settings and start-meeting models receive the meeting model from the ModelClient singleton, and
 * the member manager model is built with no arguments.
 */
package cn.rongcloud.sealmeeting.base.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerModel;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingViewModel;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel;

public class CommonViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The comparison is by identity, so a subclass of a listed model falls through to the null
        // return. The casts hold because each branch builds exactly the class it matched.
        if (modelClass == SettingViewModel.class) {
            return (T) new SettingViewModel(ModelClient.getInstance().getMeetingModel());
        } else if (modelClass == StartMeetingViewModel.class) {
            return (T) new StartMeetingViewModel(ModelClient.getInstance().getMeetingModel());
        } else if (modelClass == BeemMemberManagerModel.class) {
            return (T) new BeemMemberManagerModel();
        }
        return null;
    }
}
