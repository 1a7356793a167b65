/*
 * Packs thirty zero-argument bodies into one Function0: kinds 0 to 28, plus a default for any
 * other kind. The kind and the source object are fixed at construction. invoke() reads both, casts
 * source to the type the chosen case expects, and returns that case's result. Nothing is cached,
 * so every call runs its case again. The cases range from checking a Preferences file name and
 * building a SQLite open helper, to scanning class loader resources for directory and jar roots,
 * to assembling descriptor lists, name sets and small wrapper objects. Any throwable raised
 * inside, checked or not, leaves invoke() unchanged through rethrow.
 */
package app.storage;

import af.p_2;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.r0_2;
import androidx.lifecycle.u0_2;

import cf.p0_2;
import cf.s0_2;
import cf.v0_2;

import cg.m_2;

import ci.b0_2;
import ci.k0_2;
import ci.r_2;
import ci.s_2;
import ci.w_2;

import com.fenvaro.promotion.statistics.db.StatisticsDatabase;
import com.fenvaro.promotion.statistics.worker.StatisticsEventWorker;
import com.fenvaro.promotion.statistics.worker.StatisticsUserWorker;
import com.google.android.gms.internal.ads.sf_2;
import com.google.android.gms.internal.measurement.q4_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import og.e0_2;
import og.n0_2;
import og.v_2;

import sf.g0_2;
import sf.y_2;

import te.h0_2;
import te.j0_2;
import te.l0_2;
import te.m0;
import te.q1_2;

import zd.k_2;
import zd.q_2;
import zd.t_2;
import zd.z_2;

import ze.i0_2;

import zg.o_2;

/** Holds several lazily evaluated bodies; {@link #kind} selects which one {@link #invoke()} runs. */
public final class DependencyProvider extends Lambda implements Function0 {
    /**
     * Selects the case in invoke(). Values 0 to 28 map to specific bodies; any other value,
     * negative included, falls to the default, which casts source to m0.
     */
    public final int kind;
    /**
     * Input for the chosen case. Each case casts it to its own expected type, so a source that
     * does not match the kind fails with ClassCastException when invoke() runs, not at
     * construction.
     */
    public final Object source;

    /**
     * Stores type and source without checking them. super(0) gives the lambda an arity of zero,
     * matching Function0.
     */
    public DependencyProvider(int type, Object source) {
        super(0);
        this.kind = type;
        this.source = source;
    }

    /**
     * The whole body sits in one try block. Checked exceptions from the file, URI and zip reading
     * therefore propagate through rethrow, even though Function0.invoke declares none.
     */
    @Override
    public final Object invoke() {
        try {
            // Read before the switch for every kind, though only cases 11 and 12 use it, as the
            // value returned when no pair was built.
            Object emptyMap = t_2.x;
            // Also read on every call, though only kinds 23 and 24 use it. Reading this static
            // field initialises StatisticsDatabase on first use, whatever the kind.
            ad.f_2 delegate = StatisticsDatabase.lock;
            // Stays null unless case 11 or 12 builds a map. Cases 17 and 25 return it directly as
            // their null result.
            Object optional = null;
            Object container = this.source;
            int type = this.kind;
            switch (type) {
                case 0: {
                    s0_2 creator = (s0_2) container;
                    File file = (File) creator.c();
                    String extensionText = file.getName();
                    Intrinsics.checkNotNullExpressionValue(extensionText, "getName(...)");
                    // The value o_2.R derives from the name, with '.' and an empty string as
                    // arguments, must equal preferences_pb. Otherwise IllegalStateException names
                    // the file before anything else is built.
                    String extension = o_2.R('.', extensionText, "");
                    if (!extension.equals("preferences_pb")) {
                        StringBuilder _builder = new StringBuilder("File extension for file: ");
                        _builder.append(file);
                        _builder.append(" does not match required extension for Preferences file: preferences_pb");
                        throw new IllegalStateException(_builder.toString());
                    }
                    String separator = w_2.y;
                    File absoluteFile = file.getAbsoluteFile();
                    Intrinsics.checkNotNullExpressionValue(absoluteFile, "file.absoluteFile");
                    // The absolute form keeps the result independent of the process working
                    // directory.
                    return ad.f_2.m(absoluteFile);
                }
                case 1: {
                    a2.g builderParam = (a2.g) container;
                    SQLiteOpenHelper openHelper;
                    // A null y, or a false A, keeps y as the name given to the helper. Only a
                    // non-null y with A true is resolved under the no-backup directory. Example: y
                    // of stats.db with A true becomes the absolute path of
                    // noBackupFilesDir/stats.db.
                    if (builderParam.y == null || !builderParam.A) {
                        // Both branches build a fresh i3.d_2(1) and pass z, B and x unchanged;
                        // they differ only in the name string.
                        i3.d_2 holder = new i3.d_2(1);
                        c6.g callback = builderParam.z;
                        boolean allowDataLoss = builderParam.B;
                        Context context = builderParam.x;
                        String name = builderParam.y;
                        openHelper = new a2.f_2(context, name, holder, callback, allowDataLoss);
                    } else {
                        Context context = builderParam.x;
                        Intrinsics.checkNotNullParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                        String name = builderParam.y;
                        String path = new File(noBackupFilesDir, name).getAbsolutePath();
                        i3.d_2 holder = new i3.d_2(1);
                        c6.g callback = builderParam.z;
                        boolean allowDataLoss = builderParam.B;
                        Context context2 = builderParam.x;
                        openHelper = new a2.f_2(context2, path, holder, callback, allowDataLoss);
                    }
                    // Applied after either branch, so the write-ahead logging setting from D
                    // covers both helpers.
                    openHelper.setWriteAheadLoggingEnabled(builderParam.D);
                    return openHelper;
                }
                case 2: {
                    af.l_2 delegateFactory = (af.l_2) container;
                    return delegateFactory.a.i(delegateFactory.b).j();
                }
                case 3: {
                    f1_2 owner = (f1_2) container;
                    // A new factory and provider are built on every invoke(); only the owner and
                    // the fixed key string passed with u0_2.class stay the same between calls.
                    r0_2 factory = new r0_2(0);
                    aa.f_2 provider = new aa.f_2(owner, factory);
                    return provider.n(u0_2.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
                }
                case 4: {
                    n0_2 projection = (n0_2) container;
                    v_2 capturedType = projection.b();
                    Intrinsics.checkNotNullExpressionValue(capturedType, "this@createCapturedIfNeeded.type");
                    return capturedType;
                }
                case 5:
                    return ((v0_2) container).J.getValue();
                case 6: {
                    ((m_2) container).getClass();
                    throw null;
                }
                case 7: {
                    w_2 resourceRoot = di.d_2.c;
                    ClassLoader classLoader = (ClassLoader) container;
                    // Each URL returned for the empty resource name becomes a directory root, but
                    // only when its protocol is file.
                    Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(\"\")");
                    ArrayList<URL> directoryUrls = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(directoryUrls, "list(this)");
                    ArrayList directoryRoots = new ArrayList<>();
                    for (URL url : directoryUrls) {
                        w_2 root = di.d_2.c;
                        Intrinsics.checkNotNullExpressionValue(url, "it");
                        Pair rootPair;
                        // Non-file protocols give a null pair, which is dropped below.
                        if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                            rootPair = null;
                        } else {
                            s_2 fileSystem = ci.m_2.a;
                            String separator = w_2.y;
                            // Converting through the URI decodes escaped characters such as %20 in
                            // the path. toURI can throw the checked URISyntaxException, which
                            // reaches rethrow.
                            URI uri = url.toURI();
                            w_2 path = ad.f_2.m(new File(uri));
                            rootPair = new Pair(fileSystem, path);
                        }
                        if (rootPair != null) {
                            directoryRoots.add(rootPair);
                        }
                    }
                    // Each manifest URL marks one archive on the class path. Those inside
                    // jar:file: URLs are opened here as zip file systems rooted at di.d_2.c.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(resources2, "getResources(\"META-INF/MANIFEST.MF\")");
                    ArrayList<URL> manifestUrls = Collections.list(resources2);
                    Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(this)");
                    ArrayList jarRoots = new ArrayList<>();
                    for (URL url : manifestUrls) {
                        w_2 root = di.d_2.c;
                        Intrinsics.checkNotNullExpressionValue(url, "it");
                        String urlText = url.toString();
                        Intrinsics.checkNotNullExpressionValue(urlText, "toString()");
                        Pair rootPair = null;
                        // Only URLs starting with jar:file: are handled; others produce no pair.
                        // Example: jar:file:/data/app/base.jar!/META-INF/MANIFEST.MF has its
                        // separator at the '!'. substring(4, separatorIndex) drops the jar: prefix
                        // to leave file:/data/app/base.jar, which URI.create and File turn into
                        // the archive path.
                        if (o_2.O(urlText, "jar:file:")) {
                            int separatorIndex = o_2.G(urlText, 6, "!");
                            // When o_2.G returns -1 for the '!' search, the URL is skipped.
                            if (separatorIndex != -1) {
                                String separator = w_2.y;
                                String jarPathText = urlText.substring(4, separatorIndex);
                                Intrinsics.checkNotNullExpressionValue(jarPathText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                URI uri = URI.create(jarPathText);
                                w_2 jarPath = ad.f_2.m(new File(uri));
                                s_2 fileSystem = ci.m_2.a;
                                Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
                                // This handle, like every source opened below, is handed with any
                                // failure to ia.b_2.g in a finally block, on both the success and
                                // the failure path.
                                r_2 fileHandle = fileSystem.e(jarPath);
                                k0_2 zipFileSystem;
                                Throwable handleFailure = null;
                                try {
                                    // Scan backwards for the end of central directory record.
                                    long scanPosition = fileHandle.b() - 22;
                                    // An end of central directory record is at least 22 bytes, so
                                    // a shorter file cannot hold one. A 10-byte file gives -12 and
                                    // fails at once.
                                    if (scanPosition < 0L) {
                                        throw new IOException("not a zip: size=" + fileHandle.b());
                                    }
                                    // The trailing comment length is a 16-bit field, so the record
                                    // can start at most 65536 bytes before the latest candidate;
                                    // the scan stops there or at offset 0. Example: a 100-byte
                                    // file starts at 78 and stops at 0. A 1,000,000-byte file
                                    // starts at 999,978 and stops at 934,442.
                                    long stopPosition = Math.max(scanPosition - 65536L, 0L);
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long entryCount;
                                    long totalEntryCount;
                                    b0_2 recordSource;
                                    while (true) {
                                        // Each step opens a fresh source at scanPosition and
                                        // compares the 4-byte value there with the record
                                        // signature. On a miss it closes the source and moves back
                                        // one byte.
                                        recordSource = ei.a_2.a(fileHandle.d(scanPosition));
                                        try {
                                            if (recordSource.m() == 101010256) {
                                                // The four 16-bit fields after the signature are
                                                // masked with 0xffff so large values stay positive;
                                                // a field read as -1 becomes 65535.
                                                diskNumber = recordSource.r() & 0xffff;
                                                centralDirectoryDisk = recordSource.r() & 0xffff;
                                                entryCount = recordSource.r() & 0xffff;
                                                totalEntryCount = recordSource.r() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable readFailure) {
                                            // On a read failure the source is closed before
                                            // rethrowing. On a match the loop breaks with the
                                            // source still open, for the reads that follow.
                                            recordSource.close();
                                            throw readFailure;
                                        }
                                        recordSource.close();
                                        scanPosition -= 1L;
                                        if (scanPosition < stopPosition) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    com.google.android.gms.internal.ads.d_2 directoryRecord;
                                    int commentLength;
                                    try {
                                        // The entries on this disk must equal the total, and both
                                        // disk numbers must be zero; any other combination means a
                                        // multi-disk archive and is rejected.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // needed because entries are read by count.
                                        recordSource.skip(4L);
                                        // The offset is an unsigned 32-bit field, masked into a
                                        // long so offsets past 2 GiB do not turn negative.
                                        long directoryOffset = recordSource.m() & 0xffffffffL;
                                        commentLength = recordSource.r() & 0xffff;
                                        // Later code reads the entry count from directoryRecord.a
                                        // and the directory offset from directoryRecord.b.
                                        directoryRecord = new com.google.android.gms.internal.ads.d_2(commentLength,
                                                entryCount, directoryOffset);
                                        recordSource.t(commentLength);
                                    } catch (Throwable readFailure) {
                                        recordSource.close();
                                        throw readFailure;
                                    }
                                    recordSource.close();
                                    // A zip64 locator, if present, replaces the record read above.
                                    long locatorPosition = scanPosition - 20;
                                    // The 20-byte locator sits directly before the end record.
                                    // Example: an end record at 5000 puts the locator candidate at
                                    // 4980.
                                    if (locatorPosition > 0L) {
                                        b0_2 locatorSource = ei.a_2.a(fileHandle.d(locatorPosition));
                                        Throwable locatorFailure = null;
                                        try {
                                            // Without the locator signature, the 32-bit values
                                            // read from the end record stay in use.
                                            if (locatorSource.m() == 117853008) {
                                                // The locator holds the disk of the zip64 record,
                                                // its 64-bit position, then the total disk count.
                                                // The count must be 1 and the disk 0.
                                                int locatorDisk = locatorSource.m();
                                                long zip64RecordPosition = locatorSource.o();
                                                if (locatorSource.m() != 1 || locatorDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                b0_2 zip64Source = ei.a_2.a(fileHandle.d(zip64RecordPosition));
                                                com.google.android.gms.internal.ads.d_2 zip64Record;
                                                Throwable zip64Failure = null;
                                                try {
                                                    int signature = zip64Source.m();
                                                    // The position named by the locator must hold the
                                                    // zip64 end record signature. Otherwise the message
                                                    // shows both values, formatted through di.b_2.c.
                                                    if (signature != 101075792) {
                                                        String message = "bad zip: expected "
                                                                + di.b_2.c(101075792) + " but was "
                                                                + di.b_2.c(signature);
                                                        throw new IOException(message);
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields to reach the disk numbers.
                                                    zip64Source.skip(12L);
                                                    int zip64DiskNumber = zip64Source.m();
                                                    int zip64DirectoryDisk = zip64Source.m();
                                                    long zip64EntryCount = zip64Source.o();
                                                    // As in the 32-bit record, the entry count on this
                                                    // disk must equal the total, and both disk numbers
                                                    // must be zero.
                                                    if (zip64EntryCount != zip64Source.o() || zip64DiskNumber != 0
                                                            || zip64DirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 8-byte directory size before the 64-bit
                                                    // directory offset.
                                                    zip64Source.skip(8L);
                                                    long zip64DirectoryOffset = zip64Source.o();
                                                    // The comment length from the 32-bit record is
                                                    // carried over; only the count and the offset come
                                                    // from the zip64 record.
                                                    zip64Record = new com.google.android.gms.internal.ads.d_2(
                                                            commentLength, zip64EntryCount, zip64DirectoryOffset);
                                                } catch (Throwable readFailure) {
                                                    zip64Failure = readFailure;
                                                    throw readFailure;
                                                } finally {
                                                    ia.b_2.g(zip64Source, zip64Failure);
                                                }
                                                // Replaces the 32-bit values, so archives with more
                                                // than 65535 entries or offsets beyond 32 bits use
                                                // the 64-bit ones.
                                                directoryRecord = zip64Record;
                                            }
                                        } catch (Throwable readFailure) {
                                            locatorFailure = readFailure;
                                            throw readFailure;
                                        } finally {
                                            ia.b_2.g(locatorSource, locatorFailure);
                                        }
                                    }
                                    long centralDirectoryOffset = directoryRecord.b;
                                    ArrayList entries = new ArrayList<>();
                                    // Exactly count entries are read in sequence from one source,
                                    // starting at the central directory offset.
                                    b0_2 directorySource = ei.a_2.a(fileHandle.d(centralDirectoryOffset));
                                    Throwable directoryFailure = null;
                                    try {
                                        long count = directoryRecord.a;
                                        for (long index = 0L; index < count; index += 1L) {
                                            di.e zipEntry = di.b_2.d(directorySource);
                                            // The message ties field e to the local file header
                                            // offset. Each such header must lie before the central
                                            // directory, and one at or past it rejects the whole
                                            // archive.
                                            if (zipEntry.e >= centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            w_2 entryRoot = di.d_2.c;
                                            // Only entries whose field a passes lg.d_2.a go into
                                            // the map; the others are read past and dropped.
                                            if (lg.d_2.a(zipEntry.a)) {
                                                entries.add(zipEntry);
                                            }
                                        }
                                    } catch (Throwable readFailure) {
                                        directoryFailure = readFailure;
                                        throw readFailure;
                                    } finally {
                                        ia.b_2.g(directorySource, directoryFailure);
                                    }
                                    // The map of kept entries, the jar path and the outer file
                                    // system make up the zip file system. The handle itself still
                                    // goes to ia.b_2.g in the finally, whether or not this
                                    // succeeds.
                                    LinkedHashMap entriesByPath = di.b_2.b(entries);
                                    zipFileSystem = new k0_2(jarPath, fileSystem, entriesByPath);
                                } catch (Throwable openFailure) {
                                    handleFailure = openFailure;
                                    throw openFailure;
                                } finally {
                                    ia.b_2.g(fileHandle, handleFailure);
                                }
                                w_2 zipRoot = di.d_2.c;
                                rootPair = new Pair(zipFileSystem, zipRoot);
                            }
                        }
                        if (rootPair != null) {
                            jarRoots.add(rootPair);
                        }
                    }
                    // Directory roots are passed to k_2.T first, followed by the jar roots.
                    return k_2.T(directoryRoots, jarRoots);
                }
                case 8: {
                    hg.h_2 scope = (hg.h_2) container;
                    // contributedFunctions holds the scope's own functions from h(). result
                    // collects whatever resolver.h reports through the hg.g callback built around
                    // result and scope.
                    List contributedFunctions = scope.h();
                    ArrayList result = new ArrayList<>(3);
                    cf.b_2 containingClass = scope.b;
                    // Descriptors from every supertype's scope are gathered into tempList, then
                    // filtered down to ze.c_2 instances.
                    Iterable supertypes = containingClass.B().s();
                    Intrinsics.checkNotNullExpressionValue(supertypes, "containingClass.typeConstructor.supertypes");
                    ArrayList tempList = new ArrayList<>();
                    for (v_2 supertype : (Iterable<v_2>) supertypes) {
                        q_2.y(tempList, com.facebook.appevents.h_2.e(supertype.C0(), null, 3));
                    }
                    ArrayList superFunctions = new ArrayList<>();
                    for (Object descriptor : tempList) {
                        if (descriptor instanceof ze.c_2) {
                            superFunctions.add(descriptor);
                        }
                    }
                    // Groups are kept in the order in which each name is first seen, because
                    // LinkedHashMap preserves insertion order.
                    LinkedHashMap functionsByName = new LinkedHashMap<>();
                    for (Object descriptor : superFunctions) {
                        xf.f_2 functionName = ((ze.c_2) descriptor).getName();
                        Object group = functionsByName.get(functionName);
                        if (group == null) {
                            group = new ArrayList<>();
                            functionsByName.put(functionName, group);
                        }
                        ((List) group).add(descriptor);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) functionsByName.entrySet()) {
                        xf.f_2 key = (xf.f_2) entry.getKey();
                        Iterable sameName = (List) entry.getValue();
                        // Within one name, descriptors are split by whether they are ze.s_2, and
                        // each part is passed to the resolver separately.
                        LinkedHashMap partition = new LinkedHashMap<>();
                        for (Object descriptor : sameName) {
                            Boolean isFunction = descriptor instanceof ze.s_2;
                            Object group = partition.get(isFunction);
                            if (group == null) {
                                group = new ArrayList<>();
                                partition.put(isFunction, group);
                            }
                            ((List) group).add(descriptor);
                        }
                        for (Map.Entry part : (Set<Map.Entry>) partition.entrySet()) {
                            boolean isFunction = (Boolean) part.getKey();
                            List members = (List) part.getValue();
                            ag.o_2 resolver = ag.o_2.c;
                            Collection declared;
                            // For the ze.s_2 part, the declared side is the scope's own functions
                            // with the same name; for the other part it is zd.s_2.x.
                            if (isFunction) {
                                ArrayList sameNameDeclared = new ArrayList<>();
                                declared = sameNameDeclared;
                                for (Object candidate : contributedFunctions) {
                                    if (Intrinsics.areEqual(((cf.o_2) (ze.s_2) candidate).getName(), key)) {
                                        sameNameDeclared.add(candidate);
                                    }
                                }
                            } else {
                                declared = zd.s_2.x;
                            }
                            resolver.h(key, members, declared, containingClass, new hg.g(result, scope));
                        }
                    }
                    // The scope's own functions go first in k_2.T, followed by result after
                    // xg.k_2.d.
                    return k_2.T(contributedFunctions, xg.k_2.d(result));
                }
                case 9: {
                    // The supplier is invoked on every call. A hg.j_2 result is unwrapped through
                    // h(), and any other scope is returned as is.
                    hg.n_2 memberScope = (hg.n_2) ((Function0) container).invoke();
                    if (memberScope instanceof hg.j_2) {
                        return ((hg.j_2) memberScope).h();
                    }
                    return memberScope;
                }
                case 10: {
                    hg.s_2 staticScope = (hg.s_2) container;
                    // Passes to the static scope's h the descriptors gathered from b's scope,
                    // using the same call shape as case 8 uses for supertypes.
                    return staticScope.h(com.facebook.appevents.h_2.e(staticScope.b, null, 3));
                }
                case 11: {
                    Object mapper = jf.e.a;
                    of.a_2 argument = ((jf.i_2) container).d;
                    ff.s_2 enumValue;
                    if (argument instanceof ff.s_2) {
                        enumValue = (ff.s_2) argument;
                    } else {
                        enumValue = null;
                    }
                    p_2 target;
                    cg.i_2 enumEntry;
                    // The lookup key comes from the name of the enum value's b. No match, or an
                    // argument that is not an ff.s_2, leaves enumEntry null. On a match the result
                    // is a single pair under jf.c_2.c, holding a cg.i_2 built from we.l_2.v and
                    // the target's name.
                    if (enumValue != null
                            && (target = (p_2) ((Map) jf.e.b).get(xf.f_2.e(enumValue.b.name()).b())) != null) {
                        xf.b_2 javaClassId = xf.b_2.j(we.l_2.v);
                        xf.f_2 javaName = xf.f_2.e(target.name());
                        enumEntry = new cg.i_2(javaClassId, javaName);
                    } else {
                        enumEntry = null;
                    }
                    if (enumEntry != null) {
                        xf.f_2 argumentName = jf.c_2.c;
                        optional = zd.w_2.o0(new Pair(argumentName, enumEntry));
                    }
                    // Falls back to t_2.x whenever no pair was built.
                    return optional != null ? optional : emptyMap;
                }
                case 12: {
                    of.a_2 argument = ((jf.j_2) container).d;
                    cg.b_2 mappedValue;
                    // ff.g arguments are mapped from their a() value, and ff.s_2 arguments through
                    // n_2.l. Any other argument, or a null mapping, yields the t_2.x fallback.
                    if (argument instanceof ff.g) {
                        Object mapper = jf.e.a;
                        mappedValue = jf.e.a(((ff.g) argument).a());
                    } else if (argument instanceof ff.s_2) {
                        Object mapper = jf.e.a;
                        mappedValue = jf.e.a(com.facebook.appevents.n_2.l(argument));
                    } else {
                        mappedValue = null;
                    }
                    if (mappedValue != null) {
                        xf.f_2 argumentName = jf.c_2.b;
                        optional = zd.w_2.o0(new Pair(argumentName, mappedValue));
                    }
                    return optional != null ? optional : emptyMap;
                }
                case 13: {
                    Iterable classIds = ((LinkedHashMap) ((lg.c_2) container).G.A).keySet();
                    ArrayList kept = new ArrayList<>();
                    for (Object element : classIds) {
                        xf.b_2 classId = (xf.b_2) element;
                        // Keeps the class ids whose b.e().d() holds and that are not contained in
                        // kg.g.c. Each kept id is then mapped through i(), in key order.
                        if (classId.b.e().d() && !kg.g.c.contains(classId)) {
                            kept.add(element);
                        }
                    }
                    // The output list is presized from the kept list, so it holds exactly one name
                    // per kept id.
                    int size = zd.m_2.w(kept);
                    ArrayList names = new ArrayList<>(size);
                    for (xf.b_2 classId : (ArrayList<xf.b_2>) kept) {
                        names.add(classId.i());
                    }
                    return names;
                }
                case 14: {
                    mf.d_2 wrapper = (mf.d_2) container;
                    // The map is read through w_2.A with the first element of mf.r_2.K. Each of
                    // its values is turned into a part scope for this package fragment.
                    Iterable packageParts = ((Map) com.facebook.internal.w_2.A(wrapper.c.G, mf.r_2.K[0])).values();
                    ArrayList scopes = new ArrayList<>();
                    for (ef.b_2 packagePart : (Iterable<ef.b_2>) packageParts) {
                        lf.a_2 components = (lf.a_2) wrapper.b.y;
                        mf.r_2 packageFragment = wrapper.c;
                        mg.o_2 partScope = components.d.a(packageFragment, packagePart);
                        // Parts for which components.d.a returns null add nothing, so the array
                        // can be shorter than the number of parts.
                        if (partScope != null) {
                            scopes.add(partScope);
                        }
                    }
                    return (hg.n_2[]) com.bumptech.glide.c_2.r(scopes).toArray(new hg.n_2[0]);
                }
                case 15: {
                    v2.l_2 wrapper = (v2.l_2) container;
                    wrapper.getClass();
                    // Names come from three places: the p0_2 and i0_2 descriptors of every
                    // supertype, the class's function list, and its property list. The HashSet
                    // drops duplicates across all three.
                    HashSet customPropertyAccessors = new HashSet<>();
                    mg.h_2 constructorInfo = (mg.h_2) wrapper.A;
                    Iterator supertypes = constructorInfo.K.s().iterator();
                    while (supertypes.hasNext()) {
                        for (ze.j_2 descriptor : (Collection<ze.j_2>) com.facebook.appevents.h_2.e(
                                ((v_2) supertypes.next()).C0(), null, 3)) {
                            if (descriptor instanceof p0_2 || descriptor instanceof i0_2) {
                                customPropertyAccessors.add(descriptor.getName());
                            }
                        }
                    }
                    sf.j_2 classProto = constructorInfo.B;
                    Iterable functionList = classProto.N;
                    Intrinsics.checkNotNullExpressionValue(functionList, "classProto.functionList");
                    for (Object function : functionList) {
                        // Each proto entry carries an index C, which q4_2.m resolves against the
                        // name table in I.b.
                        customPropertyAccessors.add(q4_2.m((uf.f_2) constructorInfo.I.b, ((y_2) function).C));
                    }
                    Iterable propertyList = classProto.O;
                    Intrinsics.checkNotNullExpressionValue(propertyList, "classProto.propertyList");
                    for (g0_2 property : (Iterable<g0_2>) propertyList) {
                        customPropertyAccessors.add(q4_2.m((uf.f_2) constructorInfo.I.b, property.C));
                    }
                    return z_2.v(customPropertyAccessors, customPropertyAccessors);
                }
                case 16:
                    // The wrapped supplier is invoked on every call, and its iterable is handed to
                    // k_2.h0.
                    return k_2.h0((Iterable) ((Function0) (Lambda) container).invoke());
                case 17: {
                    mg.n_2 scope = (mg.n_2) container;
                    Set names = scope.n();
                    // A null n() gives null; otherwise the result combines m(), the keys of c.c
                    // and n() through two z_2.v calls.
                    return names != null ? z_2.v(z_2.v(scope.m(), scope.c.c.keySet()), names) : optional;
                }
                case 18: {
                    mg.s_2 classScope = (mg.s_2) container;
                    sf_2 context = classScope.I;
                    // Passes J and the name table in context.b to w0 on context.a.e, then hands
                    // the result to k_2.d0.
                    return k_2.d0(((kg.i_2) context.a).e.w0(classScope.J, (uf.f_2) context.b));
                }
                case 19:
                    return new nd.o_2((w0.h_2) container);
                case 20: {
                    Collection supertypes = ((og.g) container).b();
                    return new og.e(supertypes);
                }
                case 21:
                    return og.c_2.r(((e0_2) container).a);
                case 22:
                    return qg.i_2.c(qg.h_2.CANNOT_COMPUTE_ERASED_BOUND, ((v2.d_2) container).toString());
                case 23:
                    // Both worker kinds pass the worker's appContext to o on
                    // StatisticsDatabase.lock; they differ only in the worker type.
                    return delegate.o(((StatisticsEventWorker) container).appContext);
                case 24:
                    return delegate.o(((StatisticsUserWorker) container).appContext);
                case 25: {
                    Function0 supplier = ((pg.i_2) container).b;
                    // A null supplier gives null; otherwise the supplier's result is cast to List
                    // on every call.
                    return supplier != null ? (List) supplier.invoke() : optional;
                }
                case 26:
                    return q1_2.a(((te.e0_2) container).c());
                case 27:
                    return new h0_2((te.i0_2) container);
                case 28:
                    return new j0_2((te.k0_2) container);
                // Any kind not matched above, including values above 28 or below 0, lands here and
                // needs an m0 source.
                default:
                    return new l0_2((m0) container);
            }
        } catch (Throwable failure) {
            // rethrow never returns; the throw only satisfies the compiler. The original
            // throwable, not a wrapper, reaches the caller.
            throw rethrow(failure);
        }
    }

    /**
     * Fixes the kind at 16, whose body calls invoke() on the provider and passes the result to
     * k_2.h0.
     */
    public DependencyProvider(Function0 provider) {
        super(0);
        this.kind = 16;
        // The cast to Lambda fails with ClassCastException for a Function0 that does not extend
        // Lambda.
        this.source = (Lambda) provider;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so any Throwable, checked or not, is
        // thrown unchanged. Because T is inferred, callers need no throws clause.
        throw (T) thrown;
    }
}
