/*
 * Shows the content-language screen: a list of languages, a translated title and a toast when
 * loading fails. The activity does not load data itself. In onCreate it fills its storage field,
 * hooks the toolbar, asks the view model to load and then observes the view model's title,
 * language list and error message. All rows and messages reach the screen through those LiveData
 * values.
 */
package com.quaranix.messenger.android.feature.settings

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import settings.LanguageAdapter
import settings.OnLanguageClickListener
import com.quaranix.bocconnect.engage.android.R
import javax.inject.Inject
import kc.ActivityLanguageBinding
import databinding.ViewDetailScreenToolbarBinding
import app.observers.DispatchingObserver
import app.ui.binding.viewBinding
import app.ui.clicks.BaseActivity
import app.di.AppComponent
import storage.SharedPrefsStorage

class LanguageActivity :
    BaseActivity(R.layout.activity_language, 4), OnLanguageClickListener {

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    val viewModel: LanguageViewModel by viewModels()

    private val layoutManager by lazy { LinearLayoutManager(this) }

    val adapter by lazy { LanguageAdapter(emptyList<Any>(), this) }

    val binding by viewBinding(ActivityLanguageBinding::bind)
    val toolbarBinding by viewBinding(ViewDetailScreenToolbarBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is filled from the app component's provider rather than by injection. Because
        // it is lateinit, reading it before this line throws.
        sharedPrefsStorage = (generatedComponent() as AppComponent).sharedPrefsStorageProvider.get() as SharedPrefsStorage
        viewModel.titleText.observe(this) { title = it }
        toolbarBinding.backButton.setOnClickListener { finish() }

        viewModel.loadData()

        binding.recyclerView.layoutManager = layoutManager
        // LiveData hands its latest value to a new observer, so languages that finished loading
        // before this line still arrive.
        viewModel.languages.observe(this, DispatchingObserver(this, 22))

        // The message is a string resource id, which makeText resolves. Null shows nothing.
        viewModel.errorMessage.observe(this) { message ->
            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
    }
}
