/*
 * Tracks sequence ids of downstream call data in a shared list and runs the signalling requests
 * tied to them. reportDownDataAck records a seq id and then sends the ack through
 * GroupCallSignalApi; getDownDataBySeqId and getCallStatus submit tasks to the TaskScheduler. Each
 * path removes the seq id only on success (onClosed or onData). A failed id therefore stays in
 * seqIds, and containsSeq keeps reporting it. Results reach the caller's listener, which may be
 * null.
 */
package app.call;

import android.text.TextUtils;

import app.call.work.GetCallStatusWork;
import app.call.work.GetDownDataWork;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;

import call.model.CallErrorCode;

import java.util.concurrent.CopyOnWriteArrayList;

import task.SingleTask;
import task.TaskScheduler;
import task.TaskCallback;

public class CallSeqCache {

	/**
	 * Retry codes for getCallStatus tasks. The array is public, static and mutable, so a change
	 * here affects every later call.
	 */
	public static final int[] workerGroup = new int[]{0};

	/**
	 * Safe for concurrent adds and removes from callbacks. Duplicates are kept, so an id added
	 * twice needs two removals to vanish.
	 */
	public final CopyOnWriteArrayList<String> seqIds = new CopyOnWriteArrayList<>();


	public void reportDownDataAck(String callId, String seqId) {

		CallLog.logLocalTrace("reportDownDataAck", "cseqId", seqId);

		// An empty callId or seqId is rejected before anything is cached or sent.
		if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(seqId)) {
			CallLog.logLocalError("reportDownDataAck", "seqId|desc", seqId, "callId or seqId is empty");
			return;
		}
		// The id is cached before the request so it is present while the ack is in flight.
		addSeq(seqId);
		// Goes through cancelCall, which forwards to the signal layer's reportDownDataAck.
		GroupCallSignalApi.getInstance().cancelCall(callId, seqId, new ConnectionListener() {
			@Override
			public void onResult(CallErrorCode errorCode) {
				// Error results leave seqId in the cache.
				CallLog.logLocalError("reportDownDataAck", "seqId|code", seqId, errorCode.getValue());
			}

			@Override
			public void onClosed() {
				CallLog.logLocalReport("reportDownDataAck", "cseqId", seqId);
				evictSeq(CallSeqCache.this, seqId);
			}
		});

	}

	/**
	 * Unlike reportDownDataAck, this does not add seqId; it only evicts it once data arrives.
	 */
	public void getDownDataBySeqId(String callRoomId, final String seqId, final ValueListener<String> callback) {
		CallLog.logLocalTrace("getDownDataBySeqId", "cseqId", seqId);
		SingleTask task = SingleTask.TaskRequestBuilder.create(new GetDownDataWork(callRoomId, seqId, new ValueListener<String>() {
					@Override
					public void onResult(CallErrorCode errorCode) {
						CallLog.logLocalError("getDownDataBySeqId", "seqId|code", seqId, errorCode.getValue());
						if (callback != null) {
							callback.onResult(errorCode);
						}
					}

					@Override
					public void onData(String data) {
						CallLog.logLocalReport("getDownDataBySeqId", "cseqId", seqId);
						evictSeq(CallSeqCache.this, seqId);
						if (callback != null) {
							callback.onData(data);
						}
					}
				}))
				.setName("GetDownDataBySeqId")
		 	.setRetryCodes(CallUtils.getRetryCodes())
		  	.setCallback(new TaskCallback() {
				@Override
				public void onResult(Object value) {
					// The task result is cast, so it must be a CallErrorCode; a null value would
					// make getValue below throw.
					CallErrorCode error = (CallErrorCode) value;
					CallLog.logLocalError("getDownDataBySeqId", "seqId|code", seqId, error.getValue());
					if (callback != null) {
						callback.onResult(error);
					}
				}

				@Override
				public void onInterrupted() {
					// Interruption reaches the caller as EXECUTION_METHOD_INTERRUPTED.
					CallErrorCode errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
					CallLog.logLocalError("getDownDataBySeqId", "seqId|code", seqId, errorCode.getValue());
					if (callback != null) {
						callback.onResult(errorCode );
					}
				}
			})
			.build();
		TaskScheduler.getInstance().submit(task);
	}

	/**
	 * seqId is not sent with the request; it serves only for logging and for eviction on success.
	 */
	public void getCallStatus(String recvUid, final String seqId, final ValueListener<String> callback) {
		CallLog.logLocalTrace("getCallStatus", "cseqId", seqId);
		SingleTask task = SingleTask.TaskRequestBuilder.create(new GetCallStatusWork(recvUid, new ValueListener<String>() {
					@Override
					public void onResult(CallErrorCode errorCode) {
						CallLog.logLocalError("getCallStatus", "seqId|code", seqId, errorCode.getValue());
						if (callback != null) {
							callback.onResult(errorCode);
						}
					}

					@Override
					public void onData(String data) {
						CallLog.logLocalReport("getCallStatus", "seqId", seqId);
						evictSeq(CallSeqCache.this, seqId);
						if (callback != null) {
							callback.onData(data);
						}
					}
				}))
				.setName("GetCallStatusWork")
				.setRetryCodes(workerGroup)
				.setCallback(new TaskCallback() {
					@Override
					public void onResult(Object value) {
						CallErrorCode error = (CallErrorCode) value;
						CallLog.logLocalError("getCallStatus", "seqId|code", seqId, error.getValue());
						if (callback != null) {
							callback.onResult(error);
						}
					}

					@Override
					public void onInterrupted() {
						CallErrorCode errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
						CallLog.logLocalError("getCallStatus", "seqId|code", seqId, errorCode.getValue());
						if (callback != null) {
							callback.onResult(errorCode);
						}
					}
				})
				.build();
		TaskScheduler.getInstance().submit(task);
	}

	public boolean containsSeq(String seq) {
		boolean containsSeq =  seqIds.contains(seq);
		new StringBuilder().append("data: ").append(seq).append(" , inCache : ").append(containsSeq);
		return containsSeq;
	}

	public final void addSeq(String seq) {
		new StringBuilder().append("listAdd: ").append(seq);
		seqIds.add(seq);
	}

	/**
	 * CopyOnWriteArrayList.remove drops only the first matching entry, and removing an absent id
	 * does nothing.
	 */
	public final void removeSeq(String seq) {
		new StringBuilder().append("listRemove: ").append(seq);
		seqIds.remove(seq);
	}

	/**
	 * Static form that the anonymous listeners use to remove an id from the enclosing cache.
	 */
	public static void evictSeq(CallSeqCache cache, String cseqId) {
		cache.removeSeq(cseqId);
	}
}
