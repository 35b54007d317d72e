package com.quaranix.messenger.android.feature.apps

import androidx.paging.PositionalDataSource
import com.quaranix.messenger.android.io.model.receive.AppResponse

/**
 * Pages over the apps loaded in one request: the backend answers the apps of a sender all at once.
 */
class AppListDataSource(private val apps: List<AppResponse>) : PositionalDataSource<AppResponse>() {

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<AppResponse>) {
        val position = computeInitialLoadPosition(params, apps.size)
        val size = computeInitialLoadSize(params, position, apps.size)
        callback.onResult(apps.subList(position, position + size), position, apps.size)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<AppResponse>) {
        val end = minOf(params.startPosition + params.loadSize, apps.size)
        callback.onResult(apps.subList(params.startPosition, end))
    }
}
