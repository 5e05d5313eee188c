/*
 * Calls a static method found by class and method name at run time and turns every lookup or call
 * failure into a null answer.
 */
package android.java.reflect;

public class AndroidReflection
{
    // Runs the public static method of that name whose parameter types are the classes of args;
    // a missing class or method, or a call that throws, answers null.
    public static Object runClassMethod(String className, String methodName, Object[] args) {
        try {
            Class<?>[] types = new Class<?>[args == null ? 0 : args.length];
            for (int i = 0; i < types.length; i++) {
                // The lookup matches each argument's exact runtime class, so a parameter declared
                // as a supertype or a primitive is not found and the call answers null. A null
                // element throws inside the try and also answers null.
                types[i] = args[i].getClass();
            }
            return Class.forName(className).getMethod(methodName, types).invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }
}
