package app.net2;

import com.qualatec.ultralib.net.model.BMShimoFilePreviewResponseBean;
import com.qualatec.ultralib.net.model.DriveStatusBody;
import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.SaveToDriveBody;
import com.qualatec.ultralib.net.model.ToDriveResult;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Drive endpoints used by calendar attachments: preview, drive status, save and permission report.
 */
public interface DriveService {

    @POST("/drive/v2/file/preview")
    Call<Result<BMShimoFilePreviewResponseBean>> previewFile(@Body RequestBody body);

    @POST("/drive/v2/file/status")
    Call<Result<Boolean>> getDriveStatus(@Body DriveStatusBody body);

    @POST("/drive/v2/file/saveToDrive")
    Call<Result<ToDriveResult>> saveToDrive(@Body SaveToDriveBody body);

    @POST("/drive/v2/file/reportPermission")
    Call<Result<Boolean>> reportPermission(@Body RequestBody body);
}
