package app.version;

import java.util.List;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.EnumEntryProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.ValueParameterProto;

import wire.ExtensionLookup;
import wire.FieldType;
import wire.LiteMessage;

/**
 * Extension descriptors for the metadata messages. A field number only has to be unique within one
 * extended message type, which is why 150 repeats across different types.
 */
public final class ExtensionRegistry {
    /**
     * Singular INT32 extension on PackageProto at field 151. It reads as 0 when the field is
     * absent.
     */
    public static final LiteMessage.Extension<PackageProto, Integer> intExtension = LiteMessage.singularExtension(PackageProto.defaultInstance, 0,  null, 151, FieldType.INT32, Integer.class);
    public static final LiteMessage.Extension<ClassProto, List<AnnotationProto>> classListExtension = LiteMessage.repeatedExtension(ClassProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<ConstructorProto, List<AnnotationProto>> constructorListExtension = LiteMessage.repeatedExtension(ConstructorProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<FunctionProto, List<AnnotationProto>> functionListExtension = LiteMessage.repeatedExtension(FunctionProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<PropertyProto, List<AnnotationProto>> propertyListExtension = LiteMessage.repeatedExtension(PropertyProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    /**
     * PropertyProto carries four extensions here, at fields 150, 151, 152 and 153. A new extension
     * on PropertyProto needs a number outside these.
     */
    public static final LiteMessage.Extension<PropertyProto, List<AnnotationProto>> propertyGetterExtension = LiteMessage.repeatedExtension(PropertyProto.defaultInstance, AnnotationProto.defaultInstance, 152, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<PropertyProto, List<AnnotationProto>> propertySetterExtension = LiteMessage.repeatedExtension(PropertyProto.defaultInstance, AnnotationProto.defaultInstance, 153, FieldType.MESSAGE, AnnotationProto.class);
    /**
     * Singular message extension. When the field is absent, it reads as the default Value
     * instance.
     */
    public static final LiteMessage.Extension<PropertyProto, AnnotationProto.Argument.Value> valueParameterExtension = LiteMessage.singularExtension(PropertyProto.defaultInstance, AnnotationProto.Argument.Value.defaultInstance, AnnotationProto.Argument.Value.defaultInstance, 151, FieldType.MESSAGE, AnnotationProto.Argument.Value.class);
    public static final LiteMessage.Extension<EnumEntryProto, List<AnnotationProto>> functionExtension = LiteMessage.repeatedExtension(EnumEntryProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<ValueParameterProto, List<AnnotationProto>> typeExtension = LiteMessage.repeatedExtension(ValueParameterProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<TypeProto, List<AnnotationProto>> propertyExtension = LiteMessage.repeatedExtension(TypeProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);
    public static final LiteMessage.Extension<TypeParameterProto, List<AnnotationProto>> typeParameterExtension = LiteMessage.repeatedExtension(TypeParameterProto.defaultInstance, AnnotationProto.defaultInstance, 150, FieldType.MESSAGE, AnnotationProto.class);

    /**
     * Each descriptor above must be added here for this lookup to resolve its field while parsing.
     * A descriptor left out is not resolved through this registry.
     */
    public static void registerExtensions(ExtensionLookup registry) {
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
