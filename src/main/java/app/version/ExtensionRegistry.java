/*
 * Declares protobuf extension fields on Kotlin metadata messages and registers them with an
 * ExtensionRegistryLite. Each extension pairs a containing message type with a field number and a
 * wire type. Most carry a repeated list of Annotation messages on field 150. Property also has
 * annotation lists on fields 152 and 153 and a singular Annotation.Argument.Value on 151, and
 * Package has a singular int32 on 151. registerExtensions has to be called on a registry before
 * parsing with it, otherwise that parser is not told about these extension fields.
 */
package app.version;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat.FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ExtensionRegistry {
    /**
     * Singular int32 on Package, field 151, with default value 0; no message default instance is
     * given because the value is a scalar.
     */
    public static final GeneratedMessageLite.Extension<Package, Integer> intExtension = GeneratedMessageLite.singularExtension(Package.defaultInstance, 0,  null, 151, FieldType.INT32, Integer.class);
    /**
     * Field number 150 is reused across containing types, which protobuf allows because extension
     * numbers only need to be unique within each containing message.
     */
    public static final GeneratedMessageLite.Extension<Class, List<Annotation>> classListExtension = GeneratedMessageLite.repeatedExtension(Class.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<Constructor, List<Annotation>> constructorListExtension = GeneratedMessageLite.repeatedExtension(Constructor.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<Function, List<Annotation>> functionListExtension = GeneratedMessageLite.repeatedExtension(Function.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<Property, List<Annotation>> propertyListExtension = GeneratedMessageLite.repeatedExtension(Property.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    /**
     * Property uses 150, 152 and 153 for three separate annotation lists and 151 for a value, so
     * these numbers must stay distinct within Property.
     */
    public static final GeneratedMessageLite.Extension<Property, List<Annotation>> propertyGetterExtension = GeneratedMessageLite.repeatedExtension(Property.defaultInstance, Annotation.defaultInstance, 152, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<Property, List<Annotation>> propertySetterExtension = GeneratedMessageLite.repeatedExtension(Property.defaultInstance, Annotation.defaultInstance, 153, FieldType.MESSAGE, Annotation.class);
    /**
     * Singular message extension whose default and message default are both the Value default
     * instance, so an absent field reads as that default.
     */
    public static final GeneratedMessageLite.Extension<Property, Annotation.Argument.Value> valueParameterExtension = GeneratedMessageLite.singularExtension(Property.defaultInstance, Annotation.Argument.Value.defaultInstance, Annotation.Argument.Value.defaultInstance, 151, FieldType.MESSAGE, Annotation.Argument.Value.class);
    /**
     * The containing message, not the field name, decides where each extension applies:
     * functionExtension is on EnumEntry, typeExtension on ValueParameter and propertyExtension on
     * Type.
     */
    public static final GeneratedMessageLite.Extension<EnumEntry, List<Annotation>> functionExtension = GeneratedMessageLite.repeatedExtension(EnumEntry.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<ValueParameter, List<Annotation>> typeExtension = GeneratedMessageLite.repeatedExtension(ValueParameter.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<Type, List<Annotation>> propertyExtension = GeneratedMessageLite.repeatedExtension(Type.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);
    public static final GeneratedMessageLite.Extension<TypeParameter, List<Annotation>> typeParameterExtension = GeneratedMessageLite.repeatedExtension(TypeParameter.defaultInstance, Annotation.defaultInstance, 150, FieldType.MESSAGE, Annotation.class);

    /**
     * Adds all twelve extensions declared above. Any extension left out is not recognised by
     * parsers using this registry.
     */
    public static void registerExtensions(ExtensionRegistryLite registry) {
        registry.add(ExtensionRegistry.intExtension);
        registry.add(ExtensionRegistry.classListExtension);
        registry.add(ExtensionRegistry.constructorListExtension);
        registry.add(ExtensionRegistry.functionListExtension);
        registry.add(ExtensionRegistry.propertyListExtension);
        registry.add(ExtensionRegistry.propertyGetterExtension);
        registry.add(ExtensionRegistry.propertySetterExtension);
        registry.add(ExtensionRegistry.valueParameterExtension);
        registry.add(ExtensionRegistry.functionExtension);
        registry.add(ExtensionRegistry.typeExtension);
        registry.add(ExtensionRegistry.propertyExtension);
        registry.add(ExtensionRegistry.typeParameterExtension);
    }
}
