/*
 * Holds a typed result parsed from a JSON envelope. The shared parser reads the envelope's "data"
 * object and hands it to BaseResponse.jsonParser to build an instance of the requested class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 自定义解析
 *
 */
public final class ParsedResponse<T extends BaseResponse> {

	public static final ResponseParser parser = new ResponseParser();
	public T data;

	public final T getData() {
		return this.data;
	}

	public static final class ResponseParser {
		public final <T extends BaseResponse> ParsedResponse<T> parse(String json, Class<T> clazz)
				throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException,
				JSONException {

			// Throws JSONException when the string is not a valid JSON object.
			JSONObject jsonObj = new JSONObject(json);
			ParsedResponse<T> baseResponse = new ParsedResponse<>();
			int code = jsonObj.optInt("code");
			String message = jsonObj.optString("message");
			// optJSONObject returns null when "data" is missing or not an object, and that null is
			// passed straight to BaseResponse.jsonParser.
			JSONObject data = jsonObj.optJSONObject("data");
			baseResponse.data = BaseResponse.jsonParser.parse(data, clazz);
			return baseResponse;
		}

		/**
		 * Private, so other classes can only use the static parser instance.
		 */
		private ResponseParser() {
		}

	}

}
