package errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Collects the errors that view models, repositories and interceptors could not handle themselves
 * and offers their messages to the screen through errors. One handler is shared by everyone who
 * gets it injected.
 */
class ViewModelErrorHandler(private val errorMapper: ErrorMapper) {

    private val mutableErrors = MutableLiveData<String?>()

    /**
     * The message of the latest error, or null after clear.
     */
    val errors: LiveData<String?> = mutableErrors

    fun handle(throwable: Throwable) {
        mutableErrors.postValue(errorMapper.message(throwable))
    }

    /**
     * Besides errors, the message resource goes to target when one is given, and context hears
     * that an error is shown.
     */
    @JvmOverloads
    fun handleError(
        throwable: Throwable,
        target: MutableLiveData<Int>? = null,
        context: ((Boolean) -> Unit)? = null
    ) {
        handle(throwable)
        target?.postValue(errorMapper.messageRes(throwable))
        context?.invoke(true)
    }

    /**
     * The form for callers whose callback also shows the message resource itself.
     */
    fun handleError(
        throwable: Throwable,
        target: MutableLiveData<Int>? = null,
        context: (Boolean, Int) -> Unit
    ) {
        handle(throwable)
        val messageRes = errorMapper.messageRes(throwable)
        target?.postValue(messageRes)
        context(true, messageRes)
    }

    /**
     * Records throwable like handle and gives its message resource for the caller's own display.
     */
    fun getErrorLiveData(throwable: Throwable): LiveData<Int> {
        handle(throwable)
        return MutableLiveData(errorMapper.messageRes(throwable))
    }

    fun clear() {
        mutableErrors.postValue(null)
    }

    private val mutableErrorTypes = MutableLiveData<ErrorType>()

    /**
     * The latest failure that concerns the whole session, such as a rejected login or maintenance.
     */
    val errorTypes: LiveData<ErrorType> = mutableErrorTypes

    fun handle(errorType: ErrorType) {
        mutableErrorTypes.postValue(errorType)
    }

    /**
     * Records an error that the user does not need to see.
     */
    fun report(throwable: Throwable) {
        ErrorLoggerHolder.logger.logError(throwable)
    }
}
