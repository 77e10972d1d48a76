// Stand-in for the share SDK's reflection helper (cn.jiguang.share.android.net.ReflectionUtil), which is not served here:
// loads a class by name and calls a public method by name on an object.
package cn.jiguang.share.android.net;

import java.lang.reflect.Method;

public class ReflectionUtil {

    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    /** Calls the first public method of target named methodName that takes args. */
    public static Object invoke(Object target, String methodName, Object[] args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || method.getParameterTypes().length != args.length) {
                continue;
            }
            try {
                return method.invoke(target, args);
            } catch (IllegalArgumentException mismatch) {
                // other parameter types: try the next one
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }
}
