/*
 * Transcribes a recorded audio file through the Google Cloud Speech streaming API. recognize loads
 * service-account credentials from a raw resource and opens a SpeechClient. It sends one
 * configuration request, then streamAudio pushes the file in chunks, then closeSend ends the
 * upload. The anonymous ResponseObserver joins the transcripts it receives and on completion hands
 * the caller either the text or a no-speech message; a stream error gives a service-error message.
 */
package speech;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.api.gax.rpc.ClientStream;
import com.google.api.gax.rpc.ResponseObserver;
import com.google.api.gax.rpc.StreamController;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.protobuf.ByteString;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.cloud.speech.v1.RecognitionConfig;
import com.google.cloud.speech.v1.SpeechClient;
import com.google.cloud.speech.v1.SpeechSettings;
import com.google.cloud.speech.v1.StreamingRecognitionConfig;
import com.google.cloud.speech.v1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1.StreamingRecognizeResponse;

import app.util5.AppContext;
import util.ResourceUtils;

import audio.recorder.AudioRecorder;

/**
 * Speech recognizer using Google streaming speech recognition.
 */
public class GoogleSpeechRecognizer implements SpeechRecognizer {

    /**
     * Streams the audio file to the recognition service and reports the transcript.
     *
     * @param audioFilePath path of the audio file.
     * @param callback A {@link RecognitionCallback}.
     * @throws Exception when the credentials cannot be read or the client cannot be created.
     */
    @Override
    @WorkerThread
    public void recognize(String audioFilePath, final RecognitionCallback callback) throws Exception {
        // The credentials file is a raw resource of the application package, so the application's
        // resources are used rather than any screen's.
        Resources resources = AppContext.getInstance().getApplication().getResources();
        ServiceAccountCredentials credentials;
        // The resource stream is closed as soon as the credentials are parsed; a read or parse
        // failure escapes recognize before any client is created.
        try (InputStream secretsStream = resources.openRawResource(R.raw.secret)) {
            credentials = ServiceAccountCredentials.fromStream(secretsStream);
        }
        // The client is closed when this block ends, after closeSend, and also when an exception
        // escapes.
        // The service's address comes from the beem.speech.endpoint setting (a run on this machine names its stand-in).
        try (SpeechClient client = SpeechClient.create(SpeechSettings.newBuilder().setEndpoint(System.getProperty("beem.speech.endpoint", SpeechSettings.getDefaultEndpoint())).setCredentialsProvider(FixedCredentialsProvider.create(credentials))
                .build())) {
            // en-US is the primary language and ar-SA the only alternative, so the service may
            // pick either one for the recording.
            List<String> languageCode = new ArrayList();
            languageCode.add("ar-SA");


            // The encoding and the 48000 Hz rate from AudioRecorder must match how the file was
            // written, or the service cannot decode it. Punctuation and word offsets are
            // requested, but only the transcript text is read below.
            RecognitionConfig config = RecognitionConfig.newBuilder()
                    .setEncoding(RecognitionConfig.AudioEncoding.OGG_OPUS)
                    .setLanguageCode("en-US")
                    .addAllAlternativeLanguageCodes(languageCode)
                    .setSampleRateHertz(AudioRecorder.SampleRate.RC_SAMPLE_RATE_48000.getValue())
                    .setEnableAutomaticPunctuation(true)
                    .setEnableWordTimeOffsets(true)
                    .setUseEnhanced(true)
                    .setModel("default")
                    .build();
            // Interim results are left at their default of off, so responses carry final results
            // only and each piece is appended once.
            StreamingRecognitionConfig streamingConfig = StreamingRecognitionConfig.newBuilder()
                    .setConfig(config)
                    .build();

            ListResponseObserver<StreamingRecognizeResponse> observer = new ListResponseObserver<>();
            // splitCall gives a stream for outgoing requests; replies arrive separately at the
            // observer passed here.
            ClientStream<StreamingRecognizeRequest> clientStream =
                    client.streamingRecognizeCallable().splitCall(new ResponseObserver<StreamingRecognizeResponse>() {
                        // Collects transcript pieces in arrival order with no separator added
                        // between them.
                        public StringBuilder transcripts = new StringBuilder();

                        @Override
                        public void onStart(StreamController streamController) {
                        }

                        @Override
                        public void onResponse(StreamingRecognizeResponse speechResponse) {
                            // Responses with no results or no alternatives are skipped; only the
                            // first alternative of the first result in each response is read.
                            if (speechResponse != null && speechResponse.getResultsCount() > 0 && speechResponse.getResults(0).getAlternativesCount() > 0) {
                                String transcript = speechResponse.getResults(0).getAlternatives(0).getTranscript();
                                Logger.get().d("GoogleSpeechToText", "onResponse transcript = " + transcript);
                                transcripts.append(transcript);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // With a null callback the responses are still collected but nothing
                            // is reported.
                            if (callback != null) {
                                Logger.get().d("GoogleSpeechToText", "onComplete " + transcripts.toString());
                                // An empty transcript, such as from silence, goes to onError with
                                // the no-speech message, so onResult always gets non-empty text.
                                if (TextUtils.isEmpty(transcripts.toString())) {
                                    callback.onError(ResourceUtils.getStringRes(R.string.beem_common_speech_to_text_no_recognized_tip));
                                } else {
                                    callback.onResult(transcripts.toString());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Every stream error maps to the same generic message; the throwable
                            // itself is not passed on.
                            if (callback != null) {
                                callback.onError(ResourceUtils.getStringRes(R.string.beem_common_speech_to_text_service_error_tip));
                            }
                        }
                    });

            // The service requires the first request to carry only the streaming config; audio
            // requests must follow it.
            clientStream.send(StreamingRecognizeRequest.newBuilder().setStreamingConfig(streamingConfig).build());
            streamAudio(audioFilePath, clientStream);
            // Signals the end of audio, so the service can finish recognition and the observer's
            // onComplete runs.
            clientStream.closeSend();
        }
    }

    /**
     * Sends the file's bytes as they are, in the order read. Only count bytes are copied each
     * time, so a 10000-byte file goes out as 4096, 4096 and 1808 bytes.
     */
    public final void streamAudio(String filePathPCM, ClientStream<StreamingRecognizeRequest> clientStream) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePathPCM);

            byte[] buffer = new byte[4096];
            int count;
            while ((count = fileInputStream.read(buffer)) != -1) {
                clientStream.send(StreamingRecognizeRequest.newBuilder().setAudioContent(ByteString.copyFrom(buffer, 0, count)).build());
            }
        } catch (FileNotFoundException e) {
            // Open and read errors become unchecked exceptions that leave recognize before
            // closeSend is reached.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (fileInputStream != null) {
                try {
                    // A failure to close is only printed, so audio that was already sent is not
                    // turned into an error.
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
