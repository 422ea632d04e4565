/*
 * Wraps the VeldaTorApi service in network-only LiveData resources for adding, querying and
 * removing entries tied to IM messages. Each public method builds an anonymous NetworkOnlyResource
 * whose createCall issues one API request, and whose saveCallResult only defers to the base class.
 * It then returns asLiveData so that callers observe a Resource wrapping the result. Message
 * fields are copied into AddVeldaTorReq objects, and the service comes from the shared HTTP
 * client.
 */
package app.veldator.repo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.veldator.net.req.AddVeldaTorReq;

import config.ApiConstants;
import app.veldator.api.VeldaTorApi;

import io.rong.imlib.model.Message;

public class VeldaTorRepository {

    /**
     * Created once in the constructor, so every request from one repository goes through the same
     * service instance.
     */
    public final VeldaTorApi service;

    public VeldaTorRepository() {
        service = HttpClientManager.getInstance().getClient().createService(VeldaTorApi.class);
    }

    public LiveData<Resource<String>> addVeldaTor(@NonNull final Message message) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                // Each request carries the app key, and all of them except queryVeldaTor
                // also carry the default org code.
                return service.addVeldaTor(
                        ApiConstants.APP_KEY,
                        new AddVeldaTorReq(
                                message.getSenderUserId(),
                                message.getTargetId(),
                                String.valueOf(message.getUId()),
                                message.getObjectName(),
                                message.getSentTime(),
                                String.valueOf(message.getConversationType().getValue()),
                                message.getChannelId()), Consts.DefaultOrgCode);
            }

            // Overridden only to call super, so the base class still handles the result. The later
            // methods repeat this same pattern.
            @Override
            public void saveCallResult(@NonNull String result) {
                super.saveCallResult(result);
            }
        }.asLiveData();
    }


    public LiveData<Resource<Boolean>> addStarredMessages(@NonNull final Message[] messages) {
        return new NetworkOnlyResource<Boolean, Result<Boolean>>() {
            @NonNull
            @Override
            public LiveData<Result<Boolean>> createCall() {
                // Builds one request per message, in input order and with the same length. An
                // empty array sends an empty batch.
                AddVeldaTorReq[] reqs = new AddVeldaTorReq[messages.length];
                for (int i = 0; i < messages.length; i++) {
                    Message message = messages[i];
                    // Here the UId goes in unconverted, where addVeldaTor wraps it in
                    // String.valueOf. The conversation type becomes the decimal string of its
                    // numeric value, so a value of 1 becomes "1".
                    AddVeldaTorReq messageReq = new AddVeldaTorReq(message.getSenderUserId(),
                            message.getTargetId(),
                            message.getUId(),
                            message.getObjectName(),
                            message.getSentTime(),
                            String.valueOf(message.getConversationType().getValue()),
                            message.getChannelId());
                    reqs[i] = messageReq;
                }
                // The whole batch goes out in a single request, together with the default org
                // code.
                return service.addStarredMessages(ApiConstants.APP_KEY, reqs, Consts.DefaultOrgCode);
            }

            @Override
            public void saveCallResult(@NonNull Boolean result) {
                super.saveCallResult(result);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Boolean>> removeStarredMessages(@NonNull final String[] starIds) {
        return new NetworkOnlyResource<Boolean, Result<Boolean>>() {
            @NonNull
            @Override
            public LiveData<Result<Boolean>> createCall() {
                // Star ids are sent as given in one request. Nothing here checks for empty or
                // duplicate ids.
                return service.removeStarredMessages(ApiConstants.APP_KEY, starIds, Consts.DefaultOrgCode);
            }

            @Override
            public void saveCallResult(@NonNull Boolean result) {
                super.saveCallResult(result);
            }
        }.asLiveData();
    }


    public LiveData<Resource<String>> queryVeldaTor(@NonNull final String messageId) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                // The message id is passed through unchanged next to the app key.
                return service.queryVeldaTor(ApiConstants.APP_KEY, messageId);
            }

            @Override
            public void saveCallResult(@NonNull String result) {
                super.saveCallResult(result);
            }
        }.asLiveData();
    }

    public LiveData<Resource<String>> removeVeldaTor(@NonNull final Message message) {
        // Uses the message UId as the star id and always the default org code. For another org
        // code, call removeVeldaTorById directly.
        return removeVeldaTorById(message.getUId(), Consts.DefaultOrgCode);
    }

    /**
     * orgCode has no null annotation and is forwarded untouched, so whatever the caller passes
     * reaches the API call.
     */
    public LiveData<Resource<String>> removeVeldaTorById(@NonNull final String starId, final String orgCode) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                return service.removeVeldaTor(ApiConstants.APP_KEY, starId, orgCode);
            }

            @Override
            public void saveCallResult(@NonNull String result) {
                super.saveCallResult(result);
            }
        }.asLiveData();
    }

}
