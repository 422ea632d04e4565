package translateapi;

import com.qualatec.baselib.translation.bean.GetTargetTextLanguageBean;
import com.qualatec.baselib.translation.bean.TranslateResultBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The translation HTTP API (v2) that Translator calls: translate a text, and detect its language.
 */
public interface TranslateApi {

    /** Translates q from source into target; format is "text" or "html". */
    @POST("language/translate/v2")
    Call<TranslateResultBean> translate(@Query("q") String text, @Query("target") String target,
                                        @Query("format") String format, @Query("source") String source,
                                        @Query("key") String key);

    /** The languages detected for q, most likely first. */
    @POST("language/translate/v2/detect")
    Call<GetTargetTextLanguageBean> detectLanguage(@Query("q") String text, @Query("key") String key);
}
