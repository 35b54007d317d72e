package androidx.paging

import androidx.lifecycle.LiveData

/**
 * The paged lists of this factory's data, as paging-runtime-ktx offers it: built on
 * LivePagedListBuilder.
 */
fun <Key, Value> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null
): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, config)
        .setBoundaryCallback(boundaryCallback)
        .build()
