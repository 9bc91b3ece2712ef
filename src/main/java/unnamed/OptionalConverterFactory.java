/*
 * Converter factory for Optional<T> response types: it passes T and the annotations to retrofit.b,
 * then wraps the converter that returns so that each converted body comes back through
 * Optional.ofNullable.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class OptionalConverterFactory extends Converter.Factory {

    public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> a(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns null for any type whose raw class is not Optional; for Optional<User>, the value
        // type is User.
        if (Converter.Factory.getRawType(type) != Optional.class) return null;
        Type valueType = Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> delegate = retrofit.b(valueType, annotations);
        return new OptionalConverterFactory.OptionalBodyConverter<>(delegate);
    }

    public static final class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
        public final Converter<ResponseBody, T> delegate;

        public OptionalBodyConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(ResponseBody value) throws IOException {
            // A null result from the delegate becomes Optional.empty() rather than null.
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}
