/*
 * An abstract base with hooks for building an intent, handling a result and start/stop, plus
 * unrelated static helpers. The helpers add suppressed exceptions across platform levels, read or
 * create the Facebook app-events anonymous device id, start a background store task, and refresh
 * ad debug logging when developer settings are on. Others ask a list of image header parsers for
 * an orientation or image type, and find mapped or overridden members and mapped names in a
 * descriptor model. The helpers keep no state of their own. The header readers depend on rewinding
 * the stream or buffer between parsers, and findFallbackDescriptor and getKotlinClassName build on
 * findMappedDescriptor.
 */
package app.ads.util

import ad.ConsentErrorHandler
import adlogging.AdLog
import adlogging.DebugLogState
import adsapp.AdsApplication
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.y_2
import apilevel.ApiLevel
import approximation.Approximator
import builtins.BuiltinTypes
import capturing.CapturedSubstitution
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.internal.ads.gr
import com.google.android.gms.internal.ads.ia0
import com.google.android.gms.internal.ads.rg_2
import com.google.android.gms.internal.ads.ti0
import consent.ConsentListener
import consent.ConsentUpdateTask
import consentrequest.RequestParamsFactory
import crashguard.CrashGuard
import descriptors.AccessorDecl
import descriptors.ClassDecl
import descriptors.FunctionLikeDecl
import descriptors.MemberDecl
import descriptors.PropertyDecl
import descriptorutil.DescriptorUtilsCompat
import functions.SimpleFunctionDecl
import headers.HeaderParser
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.UUID
import javaload.FunctionMappings
import javaload.GenericSignatures
import javaload.Predicates
import javaload.PropertyMappings
import javamodel.JavaClassDecl
import names.Identifier
import net.fenvaro.android.xmlparser.application.AbstractApplication
import packages.PackageChecker
import promo.PromoCallback
import promo.PromoItem
import reflection.AddSuppressedMethod
import refs.BooleanHolder
import resolve.DescriptorHelpers
import results.SyncResult
import signatures.JvmSignatures
import streams.BufferedMarkStream
import tasks.BackgroundTask
import typecheck.SupertypeNode
import typecheck.TypeCheckUtils
import types.NullabilityUtils
import types.SimpleTypeRef
import types.Substitutions
import types.Substitutor
import types.TypeRef
import types.UnwrappedTypeRef

/**
 * The members of AdsUtils that nothing in the app calls (an ActivityResultContract-like part,
 * Facebook's anonymous id, the store task, the Mobile Ads debug-logging update, Glide's image
 * header readers and kotlin-reflect's descriptor helpers), moved out of AdsUtils and kept out of
 * the build.
 */
abstract class AdsUtilsUnreached {
    /**
     * Abstract hooks every concrete subclass must supply; handleResult receives a result type code
     * together with the returned intent.
     */
    abstract fun createIntent(context: y_2, input: Any?): Intent?
    abstract fun handleResult(type: Int, o: Intent?): Any?
    abstract fun onStart()
    abstract fun onStop()

    /**
     * Defaults for subclasses that do not override them: never ready, no ad request, and a release
     * that does nothing.
     */
    open val isReady: Boolean
        get() = false

    open fun createAdRequest(context: y_2, input: Any?): SyncResult? = null
    open fun onRelease() {}

    companion object{
        @JvmStatic
        fun addSuppressedCompat(e: Throwable, suppressed: Throwable) {
            // Adding an exception to itself is skipped, because Throwable.addSuppressed throws
            // IllegalArgumentException on self-suppression.
            if (e !== suppressed) {
                val version = ApiLevel.value
                // An unknown level (null) takes the direct addSuppressed path below.
                if (version != null && version < 19) {
                    // Older platforms lack Throwable.addSuppressed, so it is called reflectively
                    val addSuppressedMethod = AddSuppressedMethod.method
                    // When the reflective method is null, the suppressed exception is dropped
                    // without error.
                    addSuppressedMethod?.invoke(e, suppressed)
                } else {
                    e.addSuppressed(suppressed)
                }
            }
        }

        /**
         * Returns com.facebook.appevents.l_2.a(), first filling it from preferences or with a new
         * id when it is null.
         */
        @JvmStatic
        fun getAnonymousId(context: Context): String {
            // Double-checked locking: the unlocked check skips the lock once a value exists, and
            // the check inside the lock keeps two threads from both creating an id.
            if (com.facebook.appevents.l_2.a() == null) {
                synchronized(com.facebook.appevents.l_2.c()) {
                    if (com.facebook.appevents.l_2.a() == null) {
                        // Mode 0 is MODE_PRIVATE; the stored id under anonymousAppDeviceGUID is
                        // tried before any new one is made.
                        val string = context.getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            0
                        ).getString("anonymousAppDeviceGUID", null)
                        // The write is skipped while CrashGuard.isCrashing reports this class, and
                        // any throwable from it goes to CrashGuard.handle instead of propagating.
                        if (!CrashGuard.isCrashing(com.facebook.appevents.l_2::class.java)) {
                            try {
                                com.facebook.appevents.l_2.e_2 = string
                            } catch (t: Throwable) {
                                CrashGuard.handle(com.facebook.appevents.l_2::class.java, t)
                            }
                        }
                        // Still null after loading: a random UUID with a fixed suffix is set, then
                        // whatever a() now returns is saved so later calls and restarts reuse it.
                        if (com.facebook.appevents.l_2.a() == null) {
                            val str: String = java.util.UUID.randomUUID().toString() + "XZ"
                            if (!CrashGuard.isCrashing(com.facebook.appevents.l_2::class.java)) {
                                try {
                                    com.facebook.appevents.l_2.e_2 = str
                                } catch (t: Throwable) {
                                    CrashGuard.handle(com.facebook.appevents.l_2::class.java, t)
                                }
                            }
                            context.getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                0
                            ).edit()
                                .putString("anonymousAppDeviceGUID", com.facebook.appevents.l_2.a())
                                .apply()
                        }
                    }
                }
            }
            // checkNotNull throws IllegalStateException if no id could be loaded or set.
            val str2 = com.facebook.appevents.l_2.a()
            checkNotNull(str2)
            return str2
        }

        @JvmStatic
        fun startStoreTask(application: Application, source: String?, callback: PromoCallback?) {
            // Returns quietly unless the application is an AbstractApplication, has a context, and
            // PackageChecker reports com.android.vending installed.
            if (application !is AbstractApplication) {
                return
            }
            val context = application.applicationContext ?: return
            val hasPlayStore = PackageChecker.isInstalled(context, "com.android.vending")
            if (!hasPlayStore) {
                return
            }
            try {
                // The task runs on a new plain thread with kind 3; a failure to start the thread
                // is only printed, not rethrown.
                Thread(
                    BackgroundTask(source, application, callback, 3)
                ).start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            // Proceeds only when rg_2.a.s() yields true; a non-Boolean value there throws
            // ClassCastException.
            if (rg_2.a.s() as Boolean) {
                // A missing development_settings_enabled setting counts as 0 (off); an exception
                // while reading it calls AdLog.checkLevel(5) and abandons the update.
                val developmentSettings = try {
                    Settings.Global.getInt(
                        context.contentResolver,
                        "development_settings_enabled",
                        0
                    )
                } catch (e: Exception) {
                    AdLog.checkLevel(5)
                    return
                }
                if (developmentSettings != 0) {
                    // The flag is read under DebugLogState.lock, so it agrees with writers that
                    // hold the same lock.
                    val loggingEnabled = synchronized(DebugLogState.lock) {
                        DebugLogState.enabled
                    }
                    // Only with developer settings on and logging still off is an update started;
                    // its future goes to ti0.p with a label, and the method returns without
                    // waiting.
                    if (!loggingEnabled) {
                        val future = gr(context).Y0()
                        AdLog.debug("Updating ad debug logging enablement.")
                        ti0.p(future, "AdDebugLogUpdater.updateEnablement")
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun getOrientation(
            parsers: ArrayList<*>,
            `is`: InputStream?,
            byteArrayPool: ia0
        ): Int {
            // A null stream yields -1, the value this method uses for no known orientation.
            if (`is` == null) {
                return -1
            }
            var toUse = `is`!!
            // Every parser reads from the same mark, so a stream without mark support is wrapped
            // in a BufferedMarkStream using the pool.
            if (!`is`!!.markSupported()) {
                toUse = BufferedMarkStream(`is`, byteArrayPool)
            }
            // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes; per the InputStream contract,
            // reset may fail if a parser reads further than that.
            toUse.mark(5 * 1024 * 1024)
            var orientation = -1
            var i = 0
            val size = parsers.size
            while (true) {
                if (i >= size) {
                    break
                }
                val parser = parsers[i] as HeaderParser
                // The finally resets to the mark even when a parser throws, so the next parser
                // starts at the same byte; the exception itself still propagates.
                try {
                    orientation = parser.readOrientation(toUse, byteArrayPool)
                } finally {
                    toUse.reset()
                }
                // The first result other than -1 wins: with three parsers where the second returns
                // 6, the third is never asked and 6 is returned. An empty list, or -1 from every
                // parser, returns -1.
                if (orientation != -1) {
                    break
                }
                i++
            }
            return orientation
        }

        /**
         * Same mark-and-reset scheme as getOrientation, but the search ends at the first type that
         * is not UNKNOWN.
         */
        @JvmStatic
        fun getImageType(
            parsers: ArrayList<*>,
            `is`: InputStream?,
            byteArrayPool: ia0
        ): ImageHeaderParser.ImageType {
            // A null stream, an empty parser list or UNKNOWN from every parser all yield UNKNOWN.
            if (`is` == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            var toUse = `is`!!
            if (!`is`!!.markSupported()) {
                toUse = BufferedMarkStream(`is`, byteArrayPool)
            }
            toUse.mark(5 * 1024 * 1024)
            var type = ImageHeaderParser.ImageType.UNKNOWN
            var i = 0
            val size = parsers.size
            while (true) {
                if (i >= size) {
                    break
                }
                val parser = parsers[i] as HeaderParser
                try {
                    type = parser.readType(toUse)
                } finally {
                    toUse.reset()
                }
                if (type !== ImageHeaderParser.ImageType.UNKNOWN) {
                    break
                }
                i++
            }
            return type
        }

        @JvmStatic
        fun findMappedDescriptor(descriptor: MemberDecl): MemberDecl? {
            // Only members whose name is a mapped function short name, or whose property (the
            // accessor's property for an accessor) has a mapped property short name, are searched;
            // all others return null at once.
            if (FunctionMappings.shortNames.contains(descriptor.getName()) || PropertyMappings.shortNames.contains(
                    DescriptorUtilsCompat.propertyIfAccessor(descriptor).getName()
                )
            ) {
                // Properties and accessors search their overridden chain with the property
                // predicate, simple functions with the function predicate, and any other member
                // kind gives null.
                if (descriptor !is PropertyDecl && descriptor !is AccessorDecl) {
                    return if (descriptor !is SimpleFunctionDecl) null else DescriptorUtilsCompat.firstOverridden(
                        descriptor,
                        Predicates.specialFunction
                    )
                } else {
                    return DescriptorUtilsCompat.firstOverridden(descriptor, Predicates.specialProperty)
                }
            } else {
                return null
            }
        }

        @JvmStatic
        fun findFallbackDescriptor(descriptor: MemberDecl): MemberDecl? {
            // The mapped lookup takes precedence; only when it finds nothing and the name is
            // special for generic signatures is the chain searched with the generic predicate.
            val returnType = findMappedDescriptor(descriptor)
            return if (returnType != null) {
                returnType
            } else if (!GenericSignatures.isSpecial(descriptor.getName())) {
                null
            } else {
                DescriptorUtilsCompat.firstOverridden(descriptor, Predicates.specialGeneric)
            }
        }

        @JvmStatic
        fun getImageTypeFromBuffer(
            parsers: ArrayList<*>,
            buffer: ByteBuffer?
        ): ImageHeaderParser.ImageType {
            // A null buffer or empty parser list yields UNKNOWN; otherwise the first non-UNKNOWN
            // type from the parsers, in order, is returned.
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            var type = ImageHeaderParser.ImageType.UNKNOWN
            val size = parsers.size
            var i = 0
            while (true) {
                    if (i >= size) {
                        break
                    }
                val parser = parsers.get(i) as HeaderParser
                // The finally puts the position back to 0 after each parser, so each reads from
                // the start and the buffer is left at 0. The cast to Buffer reaches
                // Buffer.position, avoiding ByteBuffer's covariant override, which older Java
                // runtimes lack.
                try {
                    type = parser.readBufferType(buffer)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (type !== ImageHeaderParser.ImageType.UNKNOWN) {
                    break
                }
                i++
            }
            return type
        }

        @JvmStatic
        fun isSpecialSuperclass(
            thisDescriptor: ClassDecl,
            superDescriptor: MemberDecl
        ): Boolean {
            // The owning class of the super member gives the target type; the loop then climbs
            // this class's superclass chain, skipping Java classes.
            val superClassifier = (superDescriptor.owner() as ClassDecl).defaultType()
            var container = DescriptorHelpers.superClassOf(thisDescriptor)
            while (container != null) {
                // The first non-Java superclass whose supertypes reach the target decides the
                // answer. In the chain C -> B -> A, if B reaches it, the result is !isBuiltin(B)
                // and A is never checked.
                if (container !is JavaClassDecl) {
                    val replacement = findSubstitutionForSuperType(
                        container.defaultType(),
                        superClassifier
                    )
                    if (replacement != null) {
                        return !BuiltinTypes.isBuiltin(container)
                    }
                }
                container = DescriptorHelpers.superClassOf(container)
            }
            // No non-Java superclass reaches the target type, including the case of no superclass
            // at all.
            return false
        }

        // Walks the supertypes breadth-first until one with the wanted constructor is found
        private fun findSubstitutionForSuperType(
            type: SimpleTypeRef,
            superClassifier: TypeRef
        ): UnwrappedTypeRef? {
            // Each node links to the node it was reached from, so a match can be traced back to
            // the starting type.
            val queue = ArrayDeque<SupertypeNode>()
            queue.add(SupertypeNode(type, null as SupertypeNode?))
            val superTypeConstructor = superClassifier.typeConstructor()
            while (queue.isNotEmpty()) {
                val currentNode = queue.poll()
                var substitutedType: TypeRef = currentNode.type
                val constructor = substitutedType.typeConstructor()
                // On a match, the path is walked back toward the start, substituting each
                // ancestor's arguments into the found type. Nullability is OR-ed along the way, so
                // one nullable step makes the result nullable.
                if (constructor.equals(superTypeConstructor)) {
                    var currentTypeIsMarkedNullable: Boolean = substitutedType.isNullable()
                    var queueNode: SupertypeNode? = currentNode.previous
                    while (queueNode != null) {
                        val queuedType = queueNode.type
                        val policy = Substitutions.policy
                        // If any argument has a projection kind other than 1, captured types are
                        // allowed and the result is replaced by its approximation's upper bound;
                        // otherwise a plain substitution is applied.
                        if (queuedType.arguments().any { it.projectionKind() != 1 }) {
                            val substitution = CapturedSubstitution.wrap(
                                policy.create(queuedType.typeConstructor(), queuedType.arguments())
                            )
                            substitutedType = Approximator.approximate(
                                Substitutor(substitution).substitute(1, substitutedType)
                            ).upper as TypeRef
                        } else {
                            val substitution = policy.create(queuedType.typeConstructor(), queuedType.arguments())
                            substitutedType = Substitutor(substitution).substitute(1, substitutedType)
                        }
                        currentTypeIsMarkedNullable =
                            currentTypeIsMarkedNullable || queuedType.isNullable()
                        queueNode = queueNode.previous
                    }
                    val substitutedSuperConstructor = substitutedType.typeConstructor()
                    // Substitution must keep the wanted constructor; otherwise an AssertionError
                    // describing both constructors is thrown.
                    if (!substitutedSuperConstructor.equals(superTypeConstructor)) {
                        throw AssertionError(
                            "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    TypeCheckUtils.describe(substitutedSuperConstructor) +
                                    ", \n\n" +
                                    "supertype: " + TypeCheckUtils.describe(superTypeConstructor) +
                                    " \n" + substitutedSuperConstructor.equals(
                                superTypeConstructor
                            )
                        )
                    }
                    return NullabilityUtils.withNullability(substitutedType, currentTypeIsMarkedNullable)
                } else {
                    // No match: every supertype is queued with this node as parent; nodes are
                    // never marked visited, so a supertype reached by two paths is examined twice.
                    for (superType in constructor.supertypes() as Collection<TypeRef>) {
                        queue.add(
                            SupertypeNode(superType, currentNode)
                        )
                    }
                }
            }
            // Queue exhausted without meeting the target constructor; isSpecialSuperclass treats
            // this null as no match for that superclass.
            return null
        }

        @JvmStatic
        fun getKotlinClassName(descriptor: FunctionLikeDecl): String? {
            // Stays null unless a builtin descriptor has a mapped member whose name is found in
            // the mapping tables below.
            var name: String? = null
            val mappingDescriptor =
                if (BuiltinTypes.isBuiltin(descriptor)) findMappedDescriptor(descriptor) else null
            if (mappingDescriptor != null) {
                val owner = DescriptorUtilsCompat.propertyIfAccessor(mappingDescriptor)
                // For a property, the first builtin overridden property's fully qualified name is
                // the key into PropertyMappings.namesByFqName.
                if (owner is PropertyDecl) {
                    BuiltinTypes.isBuiltin(owner)
                    val overridden = DescriptorUtilsCompat.firstOverridden(
                        DescriptorUtilsCompat.propertyIfAccessor(owner),
                        Predicates.builtinProperty
                    )
                    if (overridden != null) {
                        val mappedName = (PropertyMappings.namesByFqName as Map<*, *>)[
                            DescriptorUtilsCompat.fqName(overridden)
                        ] as Identifier?
                        if (mappedName != null) {
                            name = mappedName.asString()
                        }
                    }
                } else if (owner is SimpleFunctionDecl) {
                    // For a simple function, the JVM signature is the key into
                    // FunctionMappings.namesBySignature; a null signature gives no name.
                    val signature = JvmSignatures.compute(owner)
                    val mappedName = if (signature == null) {
                        null
                    } else {
                        FunctionMappings.namesBySignature.get(signature) as Identifier?
                    }
                    if (mappedName != null) {
                        name = mappedName.asString()
                    }
                }
            }
            return name
        }

    }
}
