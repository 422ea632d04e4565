package app.rtc.camera;

import android.content.Context;
import android.view.Surface;

import app.user.SendListenerHolder;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import bindTimeTextSize.ReflectUtils;
import cn.rongcloud.rtc.core.audio.AudioWriteHelper;
import cn.rongcloud.rtc.engine.i_2;
import isTranslateViewAttached.OnSendListener;
import rtc.config.MediaConfig2;
import setLoadingVisible.NetPlayer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Plays a network URL through NetPlayer into this stream's texture. Each decoded texture frame is
 * forwarded through onTextureFrame.
 */
public class NetPlayerStream extends VideoOutStreamImpl implements SendListenerHolder, NetPlayer.PlayerListener {
	public boolean localPlayback = false;
	public boolean audioEnabled = true;
	public SurfaceTextureHelper.TextureListener textureListener = new SurfaceTextureHelper.TextureListener() {
		@Override
		public void onTexture(int textId, int width, int height, float[] matrix, int orientation, long timestamp) {
			onTextureFrame(textId, width, height, matrix, orientation, timestamp);
		}
	};
	public NetPlayer netPlayer;
	public String playUrl;

	public AudioWriteHelper audioWriteHelper;
	public int threadCount = 1;
	public BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();
	/**
	 * A single worker with an unbounded queue. After releaseAll shuts it down it rejects new
	 * tasks, and nothing here creates another.
	 */
	public ExecutorService executor = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, taskQueue);

	public NetPlayerStream(Context context, String sourcePath, boolean writeToBuffer, boolean playEnabled, String meid, String mStreamId, MediaConfig2 config, MicOutputStream audioBufferManager) {
		super( meid,  mStreamId,  i_2.S().Z());
		playUrl = sourcePath;
		localPlayback = writeToBuffer;
		audioEnabled = playEnabled;

		// The player class is loaded by name at runtime. If the instance is not a NetPlayer, the
		// cast throws ClassCastException.
		netPlayer = (NetPlayer) ReflectUtils.newInstance("cn.rongcloud.rtc.media.player.api.ImplNetPlayer");
		netPlayer.setListener(this);

		audioWriteHelper = new AudioWriteHelper(false);
	}
	/**
	 * Can run twice via reset and clearUri. audioWriteHelper is nulled, so it is released only
	 * once.
	 */
	private synchronized void releaseAll() {
		if (netPlayer != null) {
			netPlayer.release();
		}
		taskQueue.clear();
		executor.shutdown();
		if (audioWriteHelper != null) {
			audioWriteHelper.release();
			audioWriteHelper = null;
		}
	}

	/**
	 * Does nothing if the texture helper does not exist yet. The texture size is set before the
	 * Surface is built from it. audioEnabled only switches the volume between 1 and 0.
	 */
	private void startPlayer() {
		NetPlayer.PlayerOptions playerOptions = new NetPlayer.PlayerOptions();
		SurfaceTextureHelper textureHelper = getTextureHelper();
		if (textureHelper == null) return;
		textureHelper.setTextureSize(getWidth(), getHeight());
		playerOptions.setSurface(new Surface(textureHelper.getSurfaceTexture()));
		playerOptions.setPlayUrl(playUrl);
		if (audioEnabled) {
			playerOptions.setVolume(1.0f);
		} else {
			playerOptions.setVolume(0.0f);
		}
		netPlayer.start(playerOptions);
		textureHelper.startListening(textureListener);
	}


	@Override
	public void reset() {
		releaseAll();
		super.reset();
		
	}

	/**
	 * Unlike AudioPlaybackStream, this does not call super.prepare().
	 */
	@Override
	public synchronized void prepare() {
		startPlayer();
	}
	
	
	
	@Override
	public synchronized void clearUri() {
		super.clearUri();
		releaseAll();
		
	}

	@Override
	public void setOnSendListener(OnSendListener callback) {
	}
}
