/*
 * Finds the actual type that a given generic supertype was given at a chosen parameter index, by
 * climbing a type's generic interfaces and then its generic superclass. resolveTypeArgument
 * recurses upward until the raw type equals the target, and on the way back resolveTypeVariable
 * swaps any type variable returned from above for the argument the current level was given. For
 * class A implements List<String>, target List and index 0, it returns String.
 */
package com.pridelix.banner.uitls;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Get parameterized type, resolve type argument.
 */
public class ParameterizedTypeUtil
{

    /**
     * Private because the class only offers static methods.
     */
    private ParameterizedTypeUtil()
    {
    }

    /**
     * Resolve the type argument for specified super generic type in super
     * classes or interfaces.
     * 
     * @param type
     *            specified type
     * @param superGenericType
     *            super generic type
     * @param typeArgumentIndex
     *            property index
     * @return actual type argument
     */
    public static Type resolveTypeArgument(Type type, Class<?> superGenericType, int typeArgumentIndex)
    {
        Type typeArgument = null;
        Class<?> actualClass = null;
        Type[] actualTypeArguments = null;
        TypeVariable<?>[] typeVariables = null;

        // Simple for Class
        if (type instanceof ParameterizedType)
        {
            ParameterizedType parameterizedType = (ParameterizedType)type;
            actualClass = (Class<?>)parameterizedType.getRawType();
            actualTypeArguments = parameterizedType.getActualTypeArguments();
            // typeVariables and actualTypeArguments line up by index, so the first declared
            // variable maps to the first actual argument; both stay null for a plain Class.
            typeVariables = actualClass.getTypeParameters();
        }
        else
        {
            // A non-parameterized input must be a Class for this cast to succeed.
            actualClass = (Class<?>)type;
        }

        // Same ?
        if (superGenericType == actualClass)
        {
            // At the target, a parameterized form yields its argument at the index, while a raw
            // class gives Object since no argument is known; an index past the argument count
            // throws.
            if (actualTypeArguments != null)
            {
                return actualTypeArguments[typeArgumentIndex];
            }
            else
            {
                return Object.class;
            }
        }

        // Search in interfaces
        Type[] interfaceTypes = actualClass.getGenericInterfaces();
        // Interfaces are searched before the superclass, and raw interfaces are skipped.
        if (interfaceTypes != null)
        {
            for (int i = 0; i < interfaceTypes.length; i++)
            {
                Type interfaceType = interfaceTypes[i];

                if (interfaceType instanceof ParameterizedType)
                {
                    Class<?> interfaceClass = (Class<?>)((ParameterizedType)interfaceType).getRawType();
                    // Skips interfaces that cannot lead to the target type.
                    if (superGenericType.isAssignableFrom(interfaceClass))
                    {
                        // Any failure on this branch, including the exception thrown when nothing
                        // is found, is swallowed so the next interface or the superclass is tried.
                        try
                        {
                            typeArgument = resolveTypeArgument(interfaceType, superGenericType, typeArgumentIndex);
                            // For List<String> with target Collection, the recursive call yields E
                            // from Collection<E>, which is matched by name to List's E and becomes
                            // String.
                            typeArgument =
                                resolveTypeVariable(typeArgument, typeVariables, actualTypeArguments);
                            return typeArgument;
                        }
                        catch (Throwable t)
                        {
                        }
                    }
                }
            }
        }

        // Search in it super class
        Class<?> superClass = actualClass.getSuperclass();
        // Object and interfaces have no superclass, which ends the search here.
        if (superClass != null)
        {
            if (superGenericType.isAssignableFrom(superClass))
            {
                // Unlike the interface branch, failures here are not caught and reach the caller.
                typeArgument = resolveTypeArgument(actualClass.getGenericSuperclass(), superGenericType, typeArgumentIndex);
                typeArgument = resolveTypeVariable(typeArgument, typeVariables, actualTypeArguments);
                return typeArgument;
            }
        }

        // Reached when neither an interface nor the superclass leads to the target.
        throw new IllegalArgumentException("FindGenericType:" + type + ", declaredClass: "
            + superGenericType + ", index: " + typeArgumentIndex);
    }

    /**
     * Resolve type variables by actual class.
     * 
     * @param typeArgument
     *            type argument
     * @param typeVariables
     *            type variables in actual class
     * @param actualTypeArguments
     *            actual type arguments
     * @return resolve actual type argument
     */
    private static Type resolveTypeVariable(Type typeArgument, TypeVariable<?>[] typeVariables,
        Type[] actualTypeArguments)
    {
        // Variables are matched by name against this level's declared parameters, and the argument
        // at the same position is returned.
        if (typeArgument instanceof TypeVariable)
        {

            TypeVariable<?> typeVariable = (TypeVariable<?>)typeArgument;
            String typeName = typeVariable.getName();

            // With no actual arguments, as for a raw class, the variable is returned unchanged.
            if (actualTypeArguments != null)
            {
                for (int i = 0; i < typeVariables.length; i++)
                {
                    if (typeName.equals(typeVariables[i].getName()))
                    {
                        return actualTypeArguments[i];
                    }
                }
            }
        }
        else if (typeArgument instanceof GenericArrayType)
        {
            GenericArrayType arr = (GenericArrayType)typeArgument;
            Type genType = arr.getGenericComponentType();

            if (genType instanceof Class<?>)
            {
                // Turns a generic array with a plain class component into the concrete array class
                // by making a zero-length array and taking its class.
                return Array.newInstance((Class<?>)genType, 0).getClass();
            }
        }

        // Anything else, such as an unmatched variable or an array of variables, passes through as
        // is.
        return typeArgument;
    }
}
