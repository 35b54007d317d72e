/*
 * Turns a view click into one of six actions on a NewsFragment, chosen by the case number fixed at
 * construction. Cases 2 to 4 and the fallback start coroutines through the fragment's view model.
 * Case 1 does nothing without a selected item, and case 2 does nothing without loaded article
 * data.
 */
package app.news

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionClickListener(val fragment: NewsFragment, val case: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(case){
            0 -> {
                fragment.X0()
            }
            1 -> {
                fragment.selectedItem?.let { selectedItem ->
                    fragment.showSelectedItem(selectedItem, substituteSelectedItem = false, highlightCommentAction = null)
                }
            }
            2 -> {
                fragment.viewModel.articleState.value?.data?.let { article ->
                    val model = fragment.viewModel
                    model.launch {
                        itemClickCoroutine(model, article)
                    }
                }
            }
            3 -> {
                val model = fragment.viewModel
                model.launch {
                    reloadCoroutine(model)
                }
            }
            4 -> {
                val model = fragment.viewModel
                model.launch {
                    refreshCoroutine(model)
                }
            }
            else -> {
                val model = fragment.viewModel
                // Any case number other than 0 to 4 lands here. Unlike the other cases, this one
                // launches on viewModelScope directly rather than through the model's own launch.
                model.viewModelScope.launch {
                    clearCoroutine(model)
                }
            }
        }
    }

}
