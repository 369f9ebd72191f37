/*
 * Classifies lifecycle observer classes by how their callbacks are dispatched and caches the
 * result per class in callTypes. A class gets 2 when a generated "<Name>_LifecycleAdapter" class
 * exists or when it inherits handlers from lifecycle supertypes, and 1 otherwise. For each type-2
 * class, handlersByClass holds either the adapter info or the handler list merged from its
 * superclass and interfaces. Resolving a class recurses into its supertypes, and their results are
 * cached as well.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleInfoCache {
   public static final HashMap callTypes = new HashMap();
   public static final HashMap handlersByClass = new HashMap();

   /**
    * The built instance is not returned: a completed call ends in ClassCastException, and
    * reflection failures come out wrapped in RuntimeException.
    */
   public static void createAdapter(Constructor constructor, LifecycleWatcher observer) {
      try {
         constructor.newInstance(observer).getClass();
         throw new ClassCastException();
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InstantiationException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * For class Outer.Inner in package com.app, with canonical name com.app.Outer.Inner, the
    * adapter looked up is com.app.Outer_Inner_LifecycleAdapter. A repeat call returns the cached
    * type without reflection.
    */
   public static int resolveCallType(Class observerClass) {
      HashMap callTypes = LifecycleInfoCache.callTypes;
      Integer cached = (Integer)callTypes.get(observerClass);
      if (cached != null) {
         return cached;
      }

      String canonicalName = observerClass.getCanonicalName();
      int type = 1;
      // Anonymous and local classes have no canonical name and resolve to 1 without any lookup.
      if (canonicalName != null) {
         List handlers = null;
         Constructor adapterConstructor;
         try {
            Package pkg = observerClass.getPackage();
            String adapterName = observerClass.getCanonicalName();
            String packageName;
            if (pkg != null) {
               packageName = pkg.getName();
            } else {
               packageName = "";
            }

            packageName.getClass();
            if (packageName.length() != 0) {
               adapterName.getClass();
               adapterName = adapterName.substring(packageName.length() + 1);
            }

            adapterName.getClass();
            String simpleAdapterName = adapterName.replace(".", "_").concat("_LifecycleAdapter");
            // The adapter must declare a constructor that takes the observer class; a found
            // adapter without one raises RuntimeException.
            adapterConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + simpleAdapterName : simpleAdapterName).getDeclaredConstructor(observerClass);
            if (!adapterConstructor.isAccessible()) {
               adapterConstructor.setAccessible(true);
            }
         } catch (ClassNotFoundException e) {
            // No adapter class means falling back to scanning the methods.
            adapterConstructor = null;
         } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
         }

         HashMap handlersByClass = LifecycleInfoCache.handlersByClass;
         if (adapterConstructor != null) {
            handlersByClass.put(observerClass, ClassInfoFactory.createInfo(adapterConstructor));
            type = 2;
         } else {
            ClassCallCache cache = ClassCallCache.instance;
            HashMap flags = cache.flags;
            // ClassCallCache keeps a per-class flag, so declared methods are scanned at most once
            // per class.
            Boolean cachedFlag = (Boolean)flags.get(observerClass);
            boolean hasAnnotatedMethods;
            if (cachedFlag == null) {
               Method[] methods;
               try {
                  methods = observerClass.getDeclaredMethods();
               } catch (NoClassDefFoundError e) {
                  // Declared methods that reference classes missing on this OS make reflection
                  // fail, which surfaces as IllegalArgumentException.
                  throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
               }

               int count = methods.length;
               int index = 0;

               while (true) {
                  if (index >= count) {
                     flags.put(observerClass, Boolean.FALSE);
                     hasAnnotatedMethods = false;
                     break;
                  }

                  // The scan stops at the first annotated method and passes the whole method array
                  // to recordMethods; such a class keeps type 1.
                  if (methods[index].getAnnotation(OnEventAnnotation.class) != null) {
                     cache.recordMethods(observerClass, methods);
                     hasAnnotatedMethods = true;
                     break;
                  }

                  ++index;
               }
            } else {
               hasAnnotatedMethods = cachedFlag;
            }

            // With no annotated methods, handlers come from lifecycle supertypes; any of them
            // resolving to 1 makes this class 1 at once.
            if (!hasAnnotatedMethods) {
               Class superclass = observerClass.getSuperclass();
               if (superclass != null && LifecycleWatcher.class.isAssignableFrom(superclass)) {
                  superclass.getClass();
                  if (resolveCallType(superclass) == 1) {
                     callTypes.put(observerClass, type);
                     return type;
                  }

                  // Copies the superclass's list so the addAll calls below do not change its
                  // cached entry.
                  handlers = new ArrayList((Collection)handlersByClass.get(superclass));
               }

               Class[] interfaces = observerClass.getInterfaces();
               interfaces.getClass();
               for (Class iface : interfaces) {
                  if (iface != null && LifecycleWatcher.class.isAssignableFrom(iface)) {
                     iface.getClass();
                     if (resolveCallType(iface) == 1) {
                        callTypes.put(observerClass, type);
                        return type;
                     }

                     if (handlers == null) {
                        handlers = new ArrayList();
                     }

                     // Handlers from the interfaces are appended after the superclass's.
                     handlers.addAll((Collection)handlersByClass.get(iface));
                  }
               }

               // handlers stays null when there is no lifecycle supertype, and the class keeps
               // type 1.
               if (handlers != null) {
                  handlersByClass.put(observerClass, handlers);
                  type = 2;
               }
            }
         }
      }

      callTypes.put(observerClass, type);
      return type;
   }
}
