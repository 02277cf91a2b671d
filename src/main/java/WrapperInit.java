import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * Init script that registers a projectsEvaluated hook, so the wrapper task is looked up only after
 * every project has been configured.
 */
public class WrapperInit extends InitScript implements ScriptOrigin {
    public static transient boolean __$stMC;

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    private static final String __originalClassName = "_BuildScript_";
    private static final String __signature = "dda67e30284e0cbac8ee3b2f989b0087";
    
    public WrapperInit() {
        // Builds the call-site cache before the superclass constructor runs, so later dynamic
        // calls find it already filled.
        getCallSiteArray();
        super();
    }

    public Object run() {
        CallSite[] sites = getCallSiteArray();
        try {
            // gradle.projectsEvaluated { ... }
            return sites[0].call(sites[1].callGroovyObjectGetProperty(this), new WrapperInitRunClosure1(this, this));
        } catch (Throwable throwable) {
            throw UncheckedException.throwAsUncheckedException(throwable);
        }
    }

    /**
     * Subclasses take the general meta class path; only this exact class uses the cached
     * ClassInfo.
     */
    protected MetaClass $getStaticMetaClass() {
        if (getClass() != WrapperInit.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        // Read once into a local so a concurrent reset cannot turn the null check and the use into
        // two different values.
        ClassInfo classInfo = staticClassInfo;
        if (classInfo == null) {
            staticClassInfo = ClassInfo.getClassInfo(getClass());
            return staticClassInfo.getMetaClass();
        }
        return classInfo.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "projectsEvaluated";
        names[1] = "gradle";
    }

    /**
     * Slot numbers must match the indexes used in run: 0 is projectsEvaluated, 1 is gradle.
     */
    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        $createCallSiteArray_1(names);
        return new CallSiteArray(WrapperInit.class, names);
    }

    private static SoftReference callSiteArray;
    private static transient ClassInfo staticClassInfo;

    /**
     * The soft reference lets the cache be collected under memory pressure; it is rebuilt here on
     * the next call.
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
