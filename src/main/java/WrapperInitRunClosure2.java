import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class WrapperInitRunClosure2 extends Closure implements GeneratedClosure, ScriptOrigin {
    public static transient boolean __$stMC;

    @Override
    public String getOriginalClassName() {
        return __originalClassName;
    }

    @Override
    public String getContentHash() {
        return __signature;
    }

    private static final String __originalClassName = "_BuildScript_$_run_closure1$_closure2";
    private static final String __signature = "4711fbf1ba6174dfbe45c667e510ebc4";
    
    public WrapperInitRunClosure2(Object outerInstance, Object thisObject, Reference wrapper) {
        getCallSiteArray();
        super(outerInstance, thisObject);
        this.wrapper = wrapper;
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        // Writes the canonical path of the wrapper properties file into path.tmp
        return sites[1].call(sites[0].callConstructor(File.class, "C:\\Users\\devuser\\AppData\\Local\\Temp\\wrap529loc\\path.tmp"), sites[2].call(sites[3].callGetProperty(wrapper.get())));
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    @Generated
    public Object getWrapper() {
        getCallSiteArray();
        return this.wrapper.get();
    }

    protected MetaClass $getStaticMetaClass() {
        if (getClass() != WrapperInitRunClosure2.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = staticClassInfo;
        if (classInfo == null) {
            staticClassInfo = ClassInfo.getClassInfo(getClass());
            return staticClassInfo.getMetaClass();
        }
        return classInfo.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[2] = "getCanonicalPath";
        names[1] = "write";
        names[3] = "propertiesFile";
        names[0] = "<$constructor$>";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[4];
        $createCallSiteArray_1(names);
        return new CallSiteArray(WrapperInitRunClosure2.class, names);
    }

    private Reference wrapper;
    private static SoftReference callSiteArray;
    private static transient ClassInfo staticClassInfo;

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
