import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class WrapperInitRunClosure1 extends Closure implements GeneratedClosure, ScriptOrigin {
    public static transient boolean __$stMC;

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    private static final String __originalClassName = "_BuildScript_$_run_closure1";
    private static final String __signature = "82f1ca2e73a06beb2b2a75583f6d11fa";
    
    public WrapperInitRunClosure1(Object outerInstance, Object thisObject) {
        getCallSiteArray();
        super(outerInstance, thisObject);
    }

    /**
     * A missing wrapper task makes this return null and register nothing.
     */
    public Object doCall(Object gradle) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        // gradle.rootProject.tasks["wrapper"]
        Reference wrapper = new Reference(sites[0].call(sites[1].callGetProperty(sites[2].callGetProperty(gradle)), "wrapper"));
        // Only acts when the root project defines a task named wrapper.
        if (ScriptBytecodeAdapter.compareNotEqual(wrapper.get(), null)) {
            // Existing wrapper files are left alone; output goes to the temporary directory instead
            if (DefaultTypeTransformation.booleanUnbox(sites[3].call(sites[4].callGetProperty(wrapper.get())))) {
                // jarFile and scriptFile are redirected only when the jar already exists, so an
                // absent wrapper is still generated in its normal place.
                ScriptBytecodeAdapter.setProperty(sites[5].callConstructor(File.class, "C:\\Users\\devuser\\AppData\\Local\\Temp\\wrap529loc\\gradle-wrapper.jar"), null, wrapper.get(), "jarFile");
                ScriptBytecodeAdapter.setProperty(sites[6].callConstructor(File.class, "C:\\Users\\devuser\\AppData\\Local\\Temp\\wrap529loc\\gradlew"), null, wrapper.get(), "scriptFile");
            }
            // The follow-up action receives the Reference, so it reads the task as configured here
            // once the task has run.
            return sites[7].call(wrapper.get(), new WrapperInitRunClosure2(this, getThisObject(), wrapper));
        }
        return null;
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass cannot use the per-class cache, because ClassInfo is keyed by the exact
        // class.
        if (getClass() != WrapperInitRunClosure1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = staticClassInfo;
        if (classInfo == null) {
            staticClassInfo = ClassInfo.getClassInfo(getClass());
            return staticClassInfo.getMetaClass();
        }
        return classInfo.getMetaClass();
    }

    /**
     * Indexes are the call-site slots used in doCall. For example, sites[2] reads rootProject,
     * sites[1] reads tasks, and sites[0] looks up "wrapper" through getAt. Slots 5 and 6 are both
     * constructors, for the jar and script files.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[1] = "tasks";
        names[7] = "doLast";
        names[5] = "<$constructor$>";
        names[4] = "jarFile";
        names[2] = "rootProject";
        names[0] = "getAt";
        names[6] = "<$constructor$>";
        names[3] = "exists";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[8];
        $createCallSiteArray_1(names);
        return new CallSiteArray(WrapperInitRunClosure1.class, names);
    }

    private static SoftReference callSiteArray;
    private static transient ClassInfo staticClassInfo;

    /**
     * Rebuilt and re-instrumented whenever the soft reference has been cleared. Two threads may
     * each build one, and either result is usable.
     */
    private static CallSite[] getCallSiteArray() {
        CallSiteArray callSites;
        SoftReference reference = callSiteArray;
        if (reference == null || (callSites = (CallSiteArray) reference.get()) == null) {
            callSites = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(callSites);
        }
        return callSites.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSites = $createCallSiteArray();
        Instrumented.groovyCallSites(callSites);
        return callSites;
    }
}
