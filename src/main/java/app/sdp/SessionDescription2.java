/*
 * Holds a session description with final fields, built through the nested Builder. The builder
 * collects optional fields, a header map and a list of media descriptions. build refuses to
 * produce an instance unless owner, session name and connection address are set. The constructor
 * moves the builder's state into the fields, and equals and hashCode use the same twelve fields.
 */
package app.sdp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.common.collect.h0_2;
import com.google.common.collect.j0_2;

import java.util.HashMap;

import app.util.TimeFormatUtils;

public final class SessionDescription2 {
	public final String owner;
	public final String sessionName;
	@Nullable
	public final String protocol;
	public final int priority;
	@Nullable
	public final String bandwidth;
	@Nullable
	public final Uri uri;
	@Nullable
	public final String iceUfrag;
	@Nullable
	public final String icePassword;
	@Nullable
	public final String fingerprint;
	public final String connectionAddress;
	public final j0_2<String, String> headers;
	public final h0_2<CallManager> mediaDescriptions;

	
	public static final class Builder {
		/**
		 * A second putHeader with the same key replaces the earlier value, so the last call wins.
		 */
		public final HashMap<String, String> headers = new HashMap<>();
		public final h0_2.a_2<CallManager> mediaDescriptions = new h0_2.a_2<>();

		/**
		 * Stays -1 in the built description when setPriority is never called.
		 */
		public int priority = -1;
		@Nullable public String bandwidth;
		@Nullable public Uri uri;
		@Nullable public String owner;
		@Nullable public String sessionName;
		@Nullable public String protocol;
		@Nullable public String iceUfrag;
		@Nullable public String icePassword;
		@Nullable public String fingerprint;
		@Nullable public String connectionAddress;

		public Builder putHeader(String key, String value) {
			headers.put(key, value);
			return this;
		}

		public Builder addMediaDescription(CallManager md) {
			mediaDescriptions.a(md);
			return this;
		}

		public Builder setPriority(int priority) {
			this.priority = priority;
			return this;
		}

		public Builder setBandwidth(String bandwidth) {
			this.bandwidth = bandwidth;
			return this;
		}

		public Builder setUri(Uri uri) {
			this.uri = uri;
			return this;
		}

		public Builder setOwner(String owner) {
			this.owner = owner;
			return this;
		}

		public Builder setSessionName(String sessionName) {
			this.sessionName = sessionName;
			return this;
		}

		public Builder setProtocol(String protocol) {
			this.protocol = protocol;
			return this;
		}

		public Builder setIceUfrag(String ufrag) {
			this.iceUfrag = ufrag;
			return this;
		}

		public Builder setIcePassword(String pw) {
			this.icePassword = pw;
			return this;
		}

		public Builder setFingerprint(String fingerprint) {
			this.fingerprint = fingerprint;
			return this;
		}

		public Builder setConnectionAddress(String address) {
			this.connectionAddress = address;
			return this;
		}

		public SessionDescription2 build() {
			// Only these three fields are mandatory, and every other field may stay null. A
			// missing one throws IllegalStateException instead of producing an instance.
			if (owner == null || sessionName == null || connectionAddress == null) {
				throw new IllegalStateException("One of more mandatory SDP fields are not set.");
			}
			return new SessionDescription2(this);
		}
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SessionDescription2 that = (SessionDescription2) o;
		// The three mandatory strings are compared with equals directly, and the nullable fields
		// through TimeFormatUtils.equal.
		return priority == that.priority
				&& headers.equals(that.headers)
				&& mediaDescriptions.equals(that.mediaDescriptions)
				&& sessionName.equals(that.sessionName)
				&& owner.equals(that.owner)
				&& connectionAddress.equals(that.connectionAddress)
				&& TimeFormatUtils.equal(fingerprint, that.fingerprint)
				&& TimeFormatUtils.equal(uri, that.uri)
				&& TimeFormatUtils.equal(iceUfrag, that.iceUfrag)
				&& TimeFormatUtils.equal(icePassword, that.icePassword)
				&& TimeFormatUtils.equal(protocol, that.protocol)
				&& TimeFormatUtils.equal(bandwidth, that.bandwidth);
	}

	@Override
	public int hashCode() {
		// Starts at 7, then multiplies by 31 before adding each field, with 0 for a null optional
		// field. For example, after the first step the result is 217 plus the headers hash.
		int result = 7;
		result = 31 * result + headers.hashCode();
		result = 31 * result + mediaDescriptions.hashCode();
		result = 31 * result + sessionName.hashCode();
		result = 31 * result + owner.hashCode();
		result = 31 * result + connectionAddress.hashCode();
		result = 31 * result + priority;
		result = 31 * result + (fingerprint == null ? 0 : fingerprint.hashCode());
		result = 31 * result + (uri == null ? 0 : uri.hashCode());
		result = 31 * result + (iceUfrag == null ? 0 : iceUfrag.hashCode());
		result = 31 * result + (icePassword == null ? 0 : icePassword.hashCode());
		result = 31 * result + (protocol == null ? 0 : protocol.hashCode());
		result = 31 * result + (bandwidth == null ? 0 : bandwidth.hashCode());
		return result;
	}

	/**
	 * Public, so it can run without the check in build. Whatever the builder holds for the three
	 * mandatory fields passes through TimeFormatUtils.nullToEmpty.
	 */
	public SessionDescription2(Builder builder) {
		headers = j0_2.copyOf(builder.headers);
		mediaDescriptions = builder.mediaDescriptions.m();

		owner = TimeFormatUtils.nullToEmpty(builder.owner);
		sessionName = TimeFormatUtils.nullToEmpty(builder.sessionName);
		connectionAddress = TimeFormatUtils.nullToEmpty(builder.connectionAddress);

		uri = builder.uri;
		protocol = builder.protocol;
		// Priority and the optional fields are taken as they are, so unset ones remain -1 or null.
		priority = builder.priority;
		bandwidth = builder.bandwidth;

		iceUfrag = builder.iceUfrag;
		icePassword = builder.icePassword;
		fingerprint = builder.fingerprint;
	}
}
