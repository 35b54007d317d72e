/*
 * Runs the story camera screen. It asks for camera and audio permission when camera access is
 * missing, obtains a camera provider future shared through a holder, and derives from it the
 * session future that mode switches use. Switching between video and photo recolours the two mode
 * labels and registers a bind task as a listener on the session, run on the main executor; video
 * passes 0 and photo passes 1. onCreate has to run first, since the mode methods and click
 * listeners depend on the binding and session it sets up. The screen opens in video mode, and a
 * single-thread executor lives until onDestroy.
 */
package com.quaranix.messenger.android.feature.home.stories.ui.creation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import b0.CameraInitializer
import androidx.camera.core.CameraSelector

import com.bumptech.glide.e_2
import com.quaranix.bocconnect.engage.android.R

import androidx.appcompat.app.AppCompatActivity

import i0.FunctionAdapter
import i0.FutureChain
import i0.FutureUtils

import je.CameraBindRunnable
import je.CameraClickListener

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kc.ActivityCameraBinding

import r0.CameraProviderHolder

import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview

import app.observers.CameraProviderFactory
import app.observers.FutureResolver

import androidx.core.content.ContextCompat

class CameraActivity : AppCompatActivity() {

    private lateinit var _binding: ActivityCameraBinding
    private var cameraSelector: CameraSelector? = null
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    private var cameraSession: FutureChain? = null
    private lateinit var cameraExecutor: ExecutorService
    private val videoMode = "video"
    private val photoMode = "photo"
    private val REQUEST_CODE_PERMISSIONS = 1
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    private var captureMode = "photo"
    private var lensFacing : CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun startVideoMode(lensFacing: CameraSelector) {
        with(_binding) {
            // Unlike photo mode, this leaves the shutter icon as it is.
            videoShutterBtn.setTextColor(ContextCompat.getColor(this@CameraActivity, R.color.action_color_light))
            photoShutterBtn.setTextColor(ContextCompat.getColor(this@CameraActivity, R.color.white))
        }
        // When cameraSession is null the labels still recolour, but no bind task is registered.
        cameraSession?.let { session ->
            session.addListener(
                CameraBindRunnable(session, this, lensFacing, 0),
                ContextCompat.getMainExecutor(this)
            )
        }
    }

    fun startPhotoMode(lensFacing: CameraSelector) {
        with(_binding) {
            shutterButton.setImageDrawable(ContextCompat.getDrawable(this@CameraActivity, R.drawable.ic_camera_shutter_regular))
            videoShutterBtn.setTextColor(ContextCompat.getColor(this@CameraActivity, R.color.white))
            photoShutterBtn.setTextColor(ContextCompat.getColor(this@CameraActivity, R.color.action_color_light))
        }
        cameraSession?.let { session ->
            session.addListener(
                CameraBindRunnable(session, this, lensFacing, 1),
                ContextCompat.getMainExecutor(this)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityCameraBinding.inflate(layoutInflater, null, false)
        setContentView(_binding.root)

        // Only CAMERA is checked, yet it and RECORD_AUDIO are requested together. The request is
        // asynchronous, so the setup below continues without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

        // The camera initialisation future is created once and shared through the holder.
        val providerHolder = CameraProviderHolder.instance
        // Holding the holder's lock makes the check and create a single step, so two activities
        // starting at once cannot both build an initializer. Later calls reuse the stored future.
        val cameraProviderFuture = synchronized(providerHolder.lock) {
            var future = providerHolder.future
            if (future == null) {
                val initializer = CameraInitializer(this)
                future = e_2.x(FutureResolver(5, providerHolder, initializer))
                providerHolder.future = future
            }
            future
        }

        val camera2Interop = CameraProviderFactory(this)
        val sessionConfig = androidx.camera.extensions.internal.sessionprocessor.d_2.m()

        val useCaseGroup = FunctionAdapter(camera2Interop)
       // The mode methods attach their bind tasks to this session, which is built on the shared
       // provider future.
       cameraSession =  FutureUtils.transform(cameraProviderFuture, useCaseGroup, sessionConfig)

        cameraExecutor = Executors.newSingleThreadExecutor()
        startVideoMode(lensFacing)

        // Every button shares one listener class and is told apart by its code: 0 video, 1 photo,
        // 4 shutter, 2 cancel, 3 flip.
        _binding.videoShutterBtn.setOnClickListener(CameraClickListener(this, 0))
        _binding.photoShutterBtn.setOnClickListener(CameraClickListener(this, 1))
        _binding.shutterButton.setOnClickListener(CameraClickListener(this, 4))
        _binding.cancelButton.setOnClickListener(CameraClickListener(this, 2))
        _binding.cameraFlipBtn.setOnClickListener(CameraClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the single worker thread started in onCreate.
        cameraExecutor.shutdown()
    }
}
