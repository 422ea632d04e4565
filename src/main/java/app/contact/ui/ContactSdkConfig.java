/*
 * Holds the providers and settings the contact SDK is started with and, while it is being
 * constructed, pushes them into shared singletons. A nested builder collects the values through
 * chained setters, and build passes the builder to the constructor. The constructor copies all
 * seven values, initialises Config with the network, task and app configs, and hands the key
 * provider, current user and chat config to AccountManager2. It then installs an AppInfoProvider
 * that reads the app key and user id only when asked. The result is the object
 * ContactManagerServiceImpl.init takes.
 */
package app.contact.ui;

import com.qualatec.protocol.userinfo.config.Config;
import com.qualatec.protocol.userinfo.config.IAppConfig;
import com.qualatec.protocol.userinfo.config.INetConfig;
import com.qualatec.protocol.userinfo.config.ITaskConfig;

import app.db.converter.AppInfoHolder;
import app.db.converter.AppInfoProvider;

import account.AppKeyProvider;
import account.ChatConfig;
import account.CurrentUser;

import account.AccountManager2;

/**
 * 通讯录 SDK 配置
 */

public class ContactSdkConfig {

    public ContactUiProvider uiProvider;
    public IAppConfig appConfig;
    public AppKeyProvider appKeyProvider;
    public CurrentUser userInfoProvider;
    public INetConfig netConfig;
    public ITaskConfig taskConfig;
    public ChatConfig chatConfig;

    /**
     * Everything happens in the constructor, so calling build alone already configures the shared
     * singletons. No field is checked, so any value left unset on the builder is copied as null
     * and passed on as null.
     */
    public ContactSdkConfig(ContactSdkConfigBuilder builder) {
        this.uiProvider = builder.getUiProvider();
        this.netConfig = builder.getNetConfig();
        this.taskConfig = builder.getTaskConfig();
        this.appConfig = builder.getAppConfig();
        this.userInfoProvider = builder.getUserInfoProvider();
        this.appKeyProvider = builder.getAppKeyProvider();
        this.chatConfig = builder.getChatConfig();

        Config.getInstance().init(netConfig, taskConfig, appConfig);
        AccountManager2.getInstance().setAppKeyProvider(appKeyProvider).setCurrentUser(userInfoProvider).setChatConfig(chatConfig);
        // The anonymous provider reads the appKeyProvider and userInfoProvider fields of this
        // object on every call, not at construction. A later change to those public fields is seen
        // by it, and a null field throws only when getAppKey or getUserId is called.
        AppInfoHolder.getInstance().setAppInfo(new AppInfoProvider() {
            @Override
            public String getAppKey() {
                return appKeyProvider.getAppKey();
            }

            @Override
            public String getUserId() {
                return userInfoProvider.getCurrentUserId();
            }
        });
    }

    public ContactUiProvider getUiProvider() {
        return uiProvider;
    }

    public IAppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Each call returns a new, empty builder.
     */
    public static ContactSdkConfigBuilder newBuilder() {
        return new ContactSdkConfigBuilder();
    }

    /**
     * No value is required. Each setter returns the builder for chaining, and one builder can be
     * built more than once, each time creating a new config and repeating the global setup.
     */
    public static class ContactSdkConfigBuilder {

        public ContactUiProvider uiProvider;
        public IAppConfig appConfig;
        public AppKeyProvider appKeyProvider;
        public CurrentUser userInfoProvider;
        public ChatConfig chatConfig;
        public INetConfig netConfig;
        public ITaskConfig taskConfig;

        public ContactSdkConfig build() {
            return new ContactSdkConfig(this);
        }

        public ContactUiProvider getUiProvider() {
            return uiProvider;
        }


        public ChatConfig getChatConfig() {
            return chatConfig;
        }

        public IAppConfig getAppConfig() {
            return appConfig;
        }

        public AppKeyProvider getAppKeyProvider() {
            return appKeyProvider;
        }

        public CurrentUser getUserInfoProvider() {
            return userInfoProvider;
        }

        public INetConfig getNetConfig() {
            return netConfig;
        }

        public ITaskConfig getTaskConfig() {
            return taskConfig;
        }

        public ContactSdkConfigBuilder setUiProvider(ContactUiProvider uiProvider) {
            this.uiProvider = uiProvider;

            return this;
        }

        public ContactSdkConfigBuilder setChatConfig(ChatConfig chatConfig) {
            this.chatConfig = chatConfig;
            return this;
        }


        public ContactSdkConfigBuilder setAppConfig(IAppConfig appConfig) {
            this.appConfig = appConfig;

            return this;
        }

        public ContactSdkConfigBuilder setAppKeyProvider(AppKeyProvider appKeyProvider) {
            this.appKeyProvider = appKeyProvider;

            return this;
        }

        public ContactSdkConfigBuilder setUserInfoProvider(CurrentUser userInfoProvider) {
            this.userInfoProvider = userInfoProvider;

            return this;
        }

        public ContactSdkConfigBuilder setNetConfig(INetConfig netConfig) {
            this.netConfig = netConfig;

            return this;
        }

        public ContactSdkConfigBuilder setTaskConfig(ITaskConfig taskConfig) {
            this.taskConfig = taskConfig;

            return this;
        }
    }
}
