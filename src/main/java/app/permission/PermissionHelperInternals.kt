// Members of the recovered PermissionHelper that no caller reaches: Kotlin lazy and reflection,
// collection growth, Facebook user data and instant-app internals that the shrinker merged into it.
// Kept out of the build (see README).
package app.permission

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.PersistRunnable
import com.facebook.appevents.UserDataStore
import com.facebook.internal.Utility
import classinfo.ClassInfo
import classinfo.ClassInfoCache
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Member
import java.util.HashMap
import key.ClassKey
import lambda.LazyValue
import crashshield.CrashShield
import reflect.KCallable
import reflect.KFieldRef
import reflect.KFunctionRef
import reflect.KGetterRef
import reflect.KMethodRef
import reflect.KPropertyRef
import reflectimpl.KCallableImpls
import reflectjvm.ReflectionUtils
import lazy.LazyBase
import lazy.LazyMode
import lazy.SafeLazy
import lazy.SynchronizedLazy
import lazy.UninitializedValue
import lazy.UnsafeLazy
import function.Supplier
import version.VersionUtils
import factory.ClassInfoFactory

/**
 * Only the two fields below hold state, and isInstantApp2 reads and writes them while holding its
 * lock.
 */
object PermissionHelperInternals {
        // Written only together with cachedInstantApp inside isInstantApp2.
        @JvmField
        var cachedAppContext: Context? = null

        /**
         * Null means no answer is cached. isInstantApp2 returns it only after setting it to true
         * or false.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Builds the lazy holder for mode. The when has no else branch, so it must name every
         * LazyMode value, and a new value stops this from compiling until it gets a branch.
         */
        @JvmStatic
        fun createAdapter(
            mode: LazyMode,
            supplier: Supplier
        ): LazyBase =
            when (mode) {
                // The synchronized holder takes the supplier as it is, with no LazyValue cast.
                LazyMode.SYNCHRONIZED -> SynchronizedLazy(supplier)
                // PUBLICATION and NONE need the supplier to also be a LazyValue; any other
                // supplier throws ClassCastException here.
                LazyMode.PUBLICATION -> {
                    // The initializer and the marker value are both set before the holder is
                    // returned, so nothing sees it half set up.
                    val safeLazy = SafeLazy()
                    safeLazy.initializer = supplier as LazyValue
                    // UninitializedValue marks that the initializer has not run yet.
                    safeLazy.value = UninitializedValue
                    safeLazy
                }
                // Built the same way as the PUBLICATION holder. Only the holder class differs.
                LazyMode.NONE -> {
                    val unsafeLazy = UnsafeLazy()
                    unsafeLazy.initializer = supplier as LazyValue
                    unsafeLazy.value = UninitializedValue
                    unsafeLazy
                }
            }

        /**
         * A cache hit returns the stored ClassInfo. On a miss the result comes from
         * ClassInfoFactory.create, and this method itself puts nothing into the cache.
         */
        @JvmStatic
        fun getCachedClassInfo(key: ClassKey): ClassInfo =
            ClassInfoCache.cache[key] ?: ClassInfoFactory.create(key)

        /**
         * Merges each entry of ud into UserDataStore.userData as a comma-separated list per key,
         * drops the oldest entries once a list is full, then persists the serialized store.
         */
        @JvmStatic
        fun setUserData(ud: HashMap<String, String>?) {
            // Nothing is done while CrashShield has flagged the UserDataStore class.
            if (CrashShield.isObjectCrashing(UserDataStore::class.java)) {
                return
            }
            try {
                // The store is initialized on first use, so the merge below runs against an
                // initialized store.
                val isInitialized =
                    UserDataStore.isInitialized.get() as Boolean
                if (!isInitialized) {
                    UserDataStore.ensureInitialized()
                }
                // A null map throws here, and the outer catch reports it through CrashShield.
                for ((key, value1) in ud!!) {
                    // Values are trimmed of leading and trailing characters at or below a space,
                    // then transformed per key and normalized, so duplicate checks compare the
                    // stored form.
                    val value = Utility.normalizeValue(UserDataStore.transform(key, value1.trim { it <= ' ' }))
                    // A key seen for the first time stores the single normalized value as it is.
                    if (!UserDataStore.userData.containsKey(key)) {
                        UserDataStore.userData.put(key, value)
                    } else {
                        val oldValue = UserDataStore.userData[key]
                        // A key present with a null value gives an empty array here. That takes
                        // the first branch below and stores the value alone.
                        val oldValues: Array<String> =
                            oldValue?.split(",".toRegex())?.toTypedArray() ?: arrayOf()
                        val set: MutableSet<String> =
                            mutableSetOf(*oldValues)
                        if (set.contains(value)) {
                            return
                        }
                        val stringBuilder = StringBuilder()
                        if (oldValues.size == 0) {
                            stringBuilder.append(value)
                        } else if (oldValues.size >= 5) {
                            // A full list drops its oldest entry: old values a,b,c,d,e and new
                            // value f give b,c,d,e,f.
                            for (i in 1 until 5) {
                                stringBuilder.append(oldValues[i])
                                stringBuilder.append(",")
                            }
                            stringBuilder.append(value)
                            set.remove(oldValues[0])
                        } else {
                            // With fewer than five old values the new one is appended, so a,b plus
                            // c gives a,b,c.
                            stringBuilder.append(oldValue)
                            stringBuilder.append(",")
                            stringBuilder.append(value)
                        }
                        UserDataStore.userData.put(key, stringBuilder.toString())
                    }
                }
                // The whole store is serialized after every key is merged, then written on the SDK
                // executor rather than the calling thread.
                val userDataString = Utility.serializeStore(UserDataStore.userData)
                // This second check is keyed on the UserDataStore object rather than its class. It
                // is the same key that the inner catch reports to.
                if (CrashShield.isObjectCrashing(UserDataStore)) {
                    return
                }
                try {
                    // Only the string serialized above is handed to PersistRunnable, so changes
                    // made to userData after this point are not part of this write.
                    FacebookSdk.getExecutor().execute(PersistRunnable(userDataString, 0))
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(UserDataStore, t)
                }
            } catch (t: Throwable) {
                // Any other throwable from initialization, merging or serialization is reported
                // against the class key checked at the top, and it is not rethrown.
                CrashShield.handleThrowable(UserDataStore::class.java, t)
            }
        }


        /**
         * Tells whether the app runs as an instant app. A repeat call with the same application
         * context is answered from the cached pair.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val appContext = context.applicationContext
            // The answer is cached per application context. A different application context forces
            // a fresh check, and the lock keeps both cached fields consistent with each other.
            if (cachedAppContext != null && cachedInstantApp != null && cachedAppContext === appContext) {
                // The match above uses ===, so only the very same application context object hits
                // the cache.
                return cachedInstantApp!!
            }
            // Cleared first so a failed check does not leave the previous context's answer paired
            // with the new context.
            cachedInstantApp = null
            // From Android O on, PackageManager answers this directly.
            if (VersionUtils.isAtLeastO()) {
                cachedInstantApp = appContext.packageManager.isInstantApp
            } else {
                // Before Android O there is no PackageManager flag, so the presence of the instant
                // apps runtime class is used instead.
                try {
                    // The class is looked up through the passed context's class loader, not the
                    // application context's.
                    context.classLoader
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (e: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            // The context is stored only after an answer has been set. An exception thrown above
            // skips this, so the cache never pairs a context with a missing answer.
            cachedAppContext = appContext
            // The !! cannot fail here, because each branch above has set a Boolean.
            return cachedInstantApp!!
        }
        /**
         * Returns true only when every reflective piece that resolves for c is already accessible.
         * Pieces that resolve to null are skipped, so a callable with none of them counts as
         * accessible, and a callable type not listed throws UnsupportedOperationException.
         */
        @JvmStatic
        fun isCallableAccessible(c: KCallable<*>): Boolean {
            val callable = c
            // The first matching is-branch wins, so the order of these branches matters if one
            // listed type extends another.
            when (callable) {
                is KPropertyRef -> {
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable)
                    if (backingField != null) {
                        if (!backingField.isAccessible) {
                            return false
                        }
                    }
                    // A property is checked through its field, then its getter, then its setter,
                    // and the method stops at the first piece that is not accessible.
                    val getterMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable.getter)
                    if (getterMethod != null) {
                        if (!getterMethod.isAccessible) {
                            return false
                        }
                    }
                    val setterMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable.setter)
                    if (setterMethod != null) {
                        if (!setterMethod.isAccessible) {
                            return false
                        }
                    }
                }
                is KFieldRef -> {
                    // A field reference has no setter here, so only its field and getter are
                    // checked.
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable)
                    if (backingField != null) {
                        if (!backingField.isAccessible) {
                            return false
                        }
                    }
                    val getterMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable.getter)
                    if (getterMethod != null) {
                        if (!getterMethod.isAccessible) {
                            return false
                        }
                    }
                }
                is KGetterRef -> {
                    // Getter and method references both check their property's field, then the
                    // reference's own method. The two branches are identical.
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable.property)
                    if (backingField != null) {
                        if (!backingField.isAccessible) {
                            return false
                        }
                    }
                    val javaMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable)
                    if (javaMethod != null) {
                        if (!javaMethod.isAccessible) {
                            return false
                        }
                    }
                }
                is KMethodRef -> {
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable.property)
                    if (backingField != null) {
                        if (!backingField.isAccessible) {
                            return false
                        }
                    }
                    val javaMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable)
                    if (javaMethod != null) {
                        if (!javaMethod.isAccessible) {
                            return false
                        }
                    }
                }
                is KFunctionRef<*> -> {
                    // For a function reference the Java method is checked first, then the caller's
                    // member, then the constructor.
                    val javaMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable)
                    if (javaMethod != null) {
                        if (!javaMethod.isAccessible) {
                            return false
                        }
                    }
                    // Besides the method, the member used by the callable's caller and any
                    // constructor must also be accessible.
                    val impl = KCallableImpls.asImpl(c)
                    // The caller's member counts only when it is an AccessibleObject. Any other
                    // Member, or a callable with no impl or caller, is skipped.
                    val member: Member? = impl?.caller?.member
                    val memberObject: AccessibleObject? = member as? AccessibleObject
                    if (memberObject != null) {
                        if (!memberObject.isAccessible) {
                            return false
                        }
                    }
                    // The constructor is checked last, so a false here means every earlier piece
                    // passed.
                    val constructor: AccessibleObject? = ReflectionUtils.javaConstructor(callable)
                    if (constructor != null) {
                        if (!constructor.isAccessible) {
                            return false
                        }
                    }
                }
                else -> throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }

            return true
        }
        /**
         * Opens the same pieces, per callable type, that isCallableAccessible checks. The two when
         * blocks must change together, or a check after this call can still return false.
         */
        @JvmStatic
        fun makeAccessible(c: KCallable<*>) {
            val callable = c
            when (callable) {
                is KPropertyRef -> {
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable)
                    if (backingField != null) {
                        // Each piece is opened on its own. A setAccessible that throws stops the
                        // remaining pieces and passes the exception to the caller.
                        backingField.setAccessible(true)
                    }
                    val getterMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable.getter)
                    if (getterMethod != null) {
                        getterMethod.setAccessible(true)
                    }
                    val setterMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable.setter)
                    if (setterMethod != null) {
                        setterMethod.setAccessible(true)
                    }
                }
                is KFieldRef -> {
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable)
                    if (backingField != null) {
                        backingField.setAccessible(true)
                    }
                    val getterMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable.getter)
                    if (getterMethod != null) {
                        getterMethod.setAccessible(true)
                    }
                }
                is KGetterRef -> {
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable.property)
                    if (backingField != null) {
                        backingField.setAccessible(true)
                    }
                    val javaMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable)
                    if (javaMethod != null) {
                        javaMethod.setAccessible(true)
                    }
                }
                is KMethodRef -> {
                    val backingField: AccessibleObject? = ReflectionUtils.javaField(callable.property)
                    if (backingField != null) {
                        backingField.setAccessible(true)
                    }
                    val javaMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable)
                    if (javaMethod != null) {
                        javaMethod.setAccessible(true)
                    }
                }
                is KFunctionRef<*> -> {
                    val javaMethod: AccessibleObject? = ReflectionUtils.javaMethod(callable)
                    if (javaMethod != null) {
                        javaMethod.setAccessible(true)
                    }
                    val impl = KCallableImpls.asImpl(c)
                    val member: Member? = impl?.caller?.member
                    val memberObject: AccessibleObject? = member as? AccessibleObject
                    // The ?. calls skip a null member or constructor, just as the explicit null
                    // checks above do.
                    memberObject?.setAccessible(true)
                    val constructor: AccessibleObject? = ReflectionUtils.javaConstructor(callable)
                    constructor?.setAccessible(true)
                }
                else -> throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
            }
        }
}
