package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

/** Upload calls: the upload token (the upload itself and serving the files are in Server) and image records. */
final class UploadCalls {

	static void addTo(Server s) {
		Store st = s.store;

		// a token that the upload host then accepts
		s.on("tQiNiuTokenGet", r -> {
			String token = UUID.randomUUID().toString();
			st.tokens.add(token);
			JsonObject reply = Server.ok("上传凭证");
			reply.addProperty("upLoadToken", token);
			return reply;
		});

		// p1 image type ("RentHouse" / "SaleHouse"), p2 the listing's tableId, p3 comma-joined
		// image URLs: they replace that listing's images, one id each, in order
		s.on("tuImageInfoAdd", r -> {
			String type = r.s("p1");
			Integer houseId = r.i("p2");
			if (type == null || houseId == null || r.s("p3") == null)
				return Server.fail("图片信息不完整");
			st.remove("imageInfos", i -> type.equals(Store.str(i, "imageType")) && houseId == Store.num(i, "houseId", -1));
			JsonArray ids = new JsonArray();
			for (String url : r.s("p3").split(",")) {
				if (url.trim().isEmpty())
					continue;
				JsonObject image = new JsonObject();
				image.addProperty("tableId", st.newId());
				image.addProperty("imageType", type);
				image.addProperty("houseId", houseId);
				image.addProperty("memberId", r.member.get("memberId").getAsInt());
				image.addProperty("imagePath", url.trim());
				st.add("imageInfos", image);
				ids.add(image.get("tableId"));
			}
			JsonObject reply = Server.ok("图片已保存");
			reply.add("imageInfoIdList", ids);
			return reply;
		});
	}
}
