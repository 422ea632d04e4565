/*
 * Reflection helpers that find a field or method by name and make it accessible. The search starts
 * at the target's runtime class and walks up through its superclasses. prependToArrayField uses
 * findField to swap an array field for a longer copy that holds the new values first and the old
 * elements after them, so private fields declared in a superclass can also be changed.
 */
package reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 反射工具类
 */
public class ReflectionUtils {

    /**
     * 将新值添加到数组字段的前面
     *
     * @param target 目标对象
     * @param fieldName 字段名称
     * @param newValues 要添加的新值
     * @throws NoSuchFieldException 字段不存在时抛出
     * @throws IllegalArgumentException 参数非法时抛出
     * @throws IllegalAccessException 访问权限异常时抛出
     */
    public static void prependToArrayField(Object target, String fieldName, Object[] newValues)
            throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {

        // 查找字段
        Field field = findField(target, fieldName);

        // 获取原始数组
        Object[] originalArray = (Object[]) field.get(target);

        // 创建新数组
        Object[] newArray = (Object[]) Array.newInstance(
                originalArray.getClass().getComponentType(),
                originalArray.length + newValues.length);

        // 复制新值到数组前面
        System.arraycopy(newValues, 0, newArray, 0, newValues.length);

        // 复制原始数组到新数组后面
        System.arraycopy(originalArray, 0, newArray, newValues.length, originalArray.length);

        // 设置新数组
        field.set(target, newArray);
    }

    /**
     * 查找字段，在类层次结构中向上查找
     */
    public static Field findField(Object target, String name) throws NoSuchFieldException {
        // The first class that declares the name wins, so a field in a subclass shadows a field of
        // the same name in its superclass.
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            try {
                // getDeclaredField sees only members declared on this exact class, which is why
                // the loop climbs superclasses by hand.
                Field field = clazz.getDeclaredField(name);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            } catch (NoSuchFieldException e) {
                // 字段不存在，继续向上查找父类
                clazz = clazz.getSuperclass();
            }
        }
        // Reached once getSuperclass returns null after Object, meaning no class in the chain
        // declares the name.
        throw new NoSuchFieldException("Field " + name + " not found in " + target.getClass());
    }

    /**
     * 查找方法，在类层次结构中向上查找
     */
    public static Method findMethod(Object target, String name, Class<?>... parameterTypes)
            throws NoSuchMethodException {
        Class<?> clazz = target.getClass();
        while (clazz != null) {
            try {
                // getDeclaredMethod needs the exact declared parameter types; passing a subtype of
                // a declared parameter type does not match.
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            } catch (NoSuchMethodException e) {
                // 方法不存在，继续向上查找父类
                clazz = clazz.getSuperclass();
            }
        }
        // The message lists the requested parameter types so an overload mismatch can be told
        // apart from a missing name.
        throw new NoSuchMethodException("Method " + name + " with parameters "
                + Arrays.asList(parameterTypes) + " not found in " + target.getClass());
    }
}
