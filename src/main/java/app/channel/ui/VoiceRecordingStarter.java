/*
 * Coroutine body that sets up the activity's MediaRecorder for a single-channel recording at a
 * 44100 Hz sampling rate and a 96000 bit/s encoding rate. It writes to the given path and then
 * starts recording. If prepare or start throws, the activity shows a failure message and the
 * recorder is reset so it can be configured again.
 */
package app.channel.ui;

import android.media.MediaRecorder;

import com.quaranix.bocconnect.engage.android.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceRecordingStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelActivity fragment;
    public final String outputPath;

    public VoiceRecordingStarter(ChannelActivity channelFragment, String outputPath, Continuation continuation) {
        super(2, continuation);
        this.fragment = channelFragment;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceRecordingStarter(this.fragment, this.outputPath, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VoiceRecordingStarter) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ChannelActivity fragment = this.fragment;
        MediaRecorder recorder = fragment.getMediaRecorder();
        // MediaRecorder needs the audio source set before the output format, and the format set
        // before the encoder and output file. prepare must be called before start.
        recorder.setAudioSource(1);
        recorder.setOutputFormat(2);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setAudioEncoder(3);
        fragment.getMediaRecorder().setOutputFile(this.outputPath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception unused) {
            fragment.showMessage(R.string.messaging_voice_message_start_recording_failed);
            fragment.getMediaRecorder().reset();
        }

        return Unit.INSTANCE;
    }
}
