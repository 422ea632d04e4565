/*
 * Identifies a token and application ID pair by value, with an empty token string normalized to
 * null so that equality and hashing treat empty and missing tokens alike. Java serialization
 * writes a private SerializedAccessTokenPair instead of the pair itself. Reading that proxy back
 * builds a fresh pair through the primary constructor, so the normalization runs again on
 * deserialization.
 */
package app.facebook.analytics

import androidx.annotation.RestrictTo
import com.facebook.AccessToken
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import java.io.ObjectStreamException
import java.io.Serializable

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AccessTokenAppIdPair(
  accessTokenString: String?,
  /**
   * Returns the Facebook's App ID.
   *
   *
   * @return the Facebook's App ID
   */
  val applicationId: String) : Serializable {
  /**
   * Returns the access token.
   *
   *
   * @return the access token
   */
  val accessTokenString: String?

  constructor(accessToken: AccessToken) : this(accessToken.token, FacebookSdk.getApplicationId()) {}

  /**
   * Substitutes the proxy during serialization, so the stream holds the proxy's fields under the
   * proxy's own serialVersionUID.
   */
  @Throws(ObjectStreamException::class)
  private fun writeReplace(): Any {
    return SerializedAccessTokenPair(accessTokenString, applicationId)
  }

  override fun equals(o: Any?): Boolean {
    if (o !is AccessTokenAppIdPair) {
      return false
    }
    val p = o
    return (Utility.areObjectsEqual(
        p.accessTokenString,
        accessTokenString) &&
        Utility.areObjectsEqual(p.applicationId, applicationId))
  }

  /**
   * A null token contributes 0, so the hash is just the application ID's hash, which matches
   * equals treating two null tokens as equal.
   */
  override fun hashCode(): Int = (if (accessTokenString == null) 0 else accessTokenString.hashCode()) xor applicationId.hashCode()

  private class SerializedAccessTokenPair internal constructor(
    private val accessTokenString: String?,
    private val appId: String) : Serializable {
    @Throws(ObjectStreamException::class)
    private fun readResolve(): Any {
      return AccessTokenAppIdPair(accessTokenString, appId)
    }
    companion object {
      private const val serialVersionUID = -2488473066578201069L
    }
  }

  /**
   * Runs for both constructors, so the AccessToken path also passes through this empty check.
   */
  init {
    this.accessTokenString =
      if (Utility.isNullOrEmpty(accessTokenString)) null else accessTokenString
  }
  companion object {
    private const val serialVersionUID = 1L
  }
}
