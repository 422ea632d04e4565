package api;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.veldator.entity.StarredMessagesResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The starred-message sync of the message service. One page of changes since the local version:
 * starred messages added and star ids removed, with the new version and whether more pages follow.
 */
public interface StarredMessageApi {

    /**
     * token is the paging token of the previous page (null for the first); init is true once,
     * for the first sync after sign-in.
     */
    @GET("/message/{path}/star/sync")
    Call<Result<StarredMessagesResult>> queryAllStarredMessages(@Path("path") String path,
                                                                @Query("token") String token,
                                                                @Query("ver") long ver,
                                                                @Query("init") boolean init);
}
