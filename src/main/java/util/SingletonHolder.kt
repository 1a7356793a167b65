package util

/**
 * Makes the one instance of T for the process, with creator, from the first argument it is asked
 * with.
 */
class SingletonHolder<T, A> {
    var creator: ((A) -> T)? = null

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also { instance = it }
    }
}
