/*
 * Declares the three Retrofit GET endpoints that SoldeZoRepository calls; {path} is filled from
 * the path argument, and ver carries the caller's version as a string. The group list comes back
 * as LiveData, which Retrofit can only return with a LiveData call adapter installed. Member and
 * external-contact syncs return Call objects that callers enqueue.
 */
package soldezo;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contacts2b.net.response.GroupListResponseEntity;
import com.qualatec.contacts2b.net.response.TeamExternalContactResponseEntity;
import com.qualatec.contacts2b.net.response.TeamMemberResponseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SoldeZoApi {
    @GET("/group/{path}/sync/list")
    LiveData<Result<GroupListResponseEntity>> fetchGroupList(@Path("path") String path, @Header("uid") String uid, @Query("ver") String ver);

    @GET("/team/{path}/org/user/sync")
    Call<Result<TeamMemberResponseEntity>> fetchTeamMembers(@Path("path") String path, @Query("initial") boolean initial, @Query("oid") String oid, @Query("ver") String ver, @Header("ocode") String ocode);

    @GET("/team/{path}/outer/contact/sync")
    Call<Result<TeamExternalContactResponseEntity>> fetchExternalContacts(@Path("path") String path, @Query("oid") String oid, @Query("ver") String ver, @Header("ocode") String ocode);
}
