/*
 * Holds a shared pair of network clients, both aimed at the server address from CommonProvider: a
 * general client built with the application context, and an upload client for S3-style PUTs. The
 * nested holder creates the shared instance on the first getInstance call.
 */
package upload;

import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.UploadS3RetrofitClient;
import com.qualatec.protocol.common.CommonProvider;

import app.util5.AppContext;

public class ApiClients {
    public final RetrofitClient client;
    public final UploadS3RetrofitClient s3Client;

    public static final class SingletonHolder {
        public static final ApiClients instance = new ApiClients();
    }

    public static ApiClients getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * AppContext must already hold the application when this runs, because the general client is
     * built with it.
     */
    public ApiClients() {
        s3Client = new UploadS3RetrofitClient(CommonProvider.getInstance().getBeemServer());
        client = new RetrofitClient(AppContext.getInstance().getApplication(), CommonProvider.getInstance().getBeemServer());
    }

    public RetrofitClient getClient() {
        return client;
    }

    public UploadS3RetrofitClient getS3Client() {
        return s3Client;
    }
}
