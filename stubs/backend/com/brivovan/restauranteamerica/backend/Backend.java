// Stand-in for the app's server: serves the REST contract (inventory/api.md) under /service on 127.0.0.1.
package com.brivovan.restauranteamerica.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Keeps clients, keys, addresses, orders, settings, linked networks and loyalty progress in memory
 * and computes every reply from them and from data.json beside this class. The server runs each
 * request on its one dispatcher thread, so the state needs no locking.
 */
public class Backend implements HttpHandler {
    private static final String[] PROFILE = {"ClienteID", "cli_nome", "cli_email", "cli_telefone", "cli_sexo",
            "cli_cpf_cnpj", "cli_aniversario", "cli_cep", "cli_codigo_cliente_america"};
    private static final String[] SETTINGS = {"cli_email_novidades", "cli_email_notificacoes", "cli_sms_novidades",
            "cli_sms_notificacoes", "cli_push_novidades", "cli_push_notificacoes"};
    private static final String[] NETWORKS = {"pa_FacebookID", "pa_facebook_email", "pa_facebook_username",
            "pa_facebook_token", "pa_FoursquareID", "pa_foursquare_token", "pa_InstagramID", "pa_instagram_username"};
    private static final String[] ADDRESS = {"cle_tipo_endereco", "cle_cep", "cle_endereco", "cle_complemento",
            "cle_bairro", "cle_cidade", "cle_estado", "cle_telefone"};
    private static final String[] OPTIONS = {"massa", "ponto_carne", "maionese", "frozen", "batata"};
    /** Dates as the app types them; LocalDate.toString gives the yyyy-MM-dd the app reads. */
    private static final DateTimeFormatter TYPED = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> clients = new LinkedHashMap<String, JsonObject>();
    private final Map<String, String> keys = new HashMap<String, String>();
    private final Map<String, JsonObject> addresses = new LinkedHashMap<String, JsonObject>();
    private final List<JsonObject> orders = new ArrayList<JsonObject>();
    private int lastId;

    /**
     * Ends a request at once with an HTTP status and the body {"code":code,"response":text}.
     */
    private static class Answer extends RuntimeException {
        final int status;
        final JsonObject body;

        Answer(int status, int code, String text) {
            super(text, null, false, false);
            this.status = status;
            body = reply(code, text);
        }
    }

    private Backend(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(Backend.class.getResourceAsStream("data.json"), "UTF-8"))
                .getAsJsonObject();
        // The data file's clients sign up as the app would, so one can log in right away.
        for (JsonElement client : data.getAsJsonArray("clientes")) {
            Map<String, String> form = new HashMap<String, String>();
            for (Map.Entry<String, JsonElement> e : client.getAsJsonObject().entrySet()) {
                form.put(e.getKey(), e.getValue().getAsString());
            }
            signUp(form);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/service", this);
        server.start();
    }

    /** Starts on the port given, 0 for a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/service";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Image URLs are built from the address the app called, so they reach this same server.
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/service";
        String[] path = exchange.getRequestURI().getRawPath().replaceFirst("^/service/?", "").split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = decode(path[i]);
        }
        Map<String, String> form = new HashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        parse(body.hasNext() ? body.next() : null, form);

        int status = 200;
        byte[] reply;
        String type = "application/json; charset=UTF-8";
        try {
            if (path[0].equals("img") && path.length == 2) {
                reply = png(path[1]);
                type = "image/png";
            } else {
                reply = json(images(route(exchange.getRequestMethod() + " " + path[0] + "/" + path.length, path, form), base));
            }
        } catch (Answer answer) {
            status = answer.status;
            reply = json(answer.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = json(reply(500, "Erro no servidor"));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private JsonElement route(String route, String[] path, Map<String, String> form) {
        JsonObject client;
        switch (route) {
            case "POST login/1":
                client = byEmail(form.get("usuario"));
                if (client == null || !str(client, "cli_senha").equals(form.get("senha"))) {
                    return reply(404, "E-mail ou senha inválidos");
                }
                put(client, "cli_push_token", form.get("cli_push_token"));
                JsonObject logIn = credentials(client);
                logIn.addProperty("code", 200);
                return logIn;
            case "POST cliente-dados/1":
                return signUp(form);
            case "GET cliente-dados/3":
                client = auth(path[2], path[1]);
                JsonObject profile = new JsonObject();
                for (String[] group : new String[][] {PROFILE, SETTINGS, NETWORKS}) {
                    for (String key : group) {
                        if (client.has(key)) {
                            profile.add(key, client.get(key));
                        }
                    }
                }
                return reply(200, profile);
            case "POST cliente-dados/2":
                client = auth(form.get("cli_chave"), path[1]);
                JsonObject other = byEmail(form.get("cli_email"));
                if (other != null && other != client) {
                    return reply(409, "E-mail já cadastrado");
                }
                setProfile(client, form);
                return reply(200, "Dados atualizados");
            case "POST logout/1":
                auth(form.get("chave"), null);
                keys.remove(form.get("chave"));
                return reply(200, "Sessão encerrada");
            case "POST esqueci-senha/1":
                client = byEmail(form.get("email"));
                return client == null ? reply(404, "E-mail não cadastrado")
                        : reply(200, "Enviamos as instruções para " + str(client, "cli_email"));
            case "GET termo-uso/1":
                JsonObject terms = new JsonObject();
                terms.add("apo_termo_uso", data.get("termos"));
                return reply(200, terms);
            case "GET restaurantes/2":
                auth(path[1], null);
                return reply(200, data.get("restaurantes"));
            case "GET destaques/2":
                auth(path[1], null);
                return reply(200, data.get("destaques"));
            case "GET cliente-endereco/3":
                return reply(200, addressesOf(auth(path[2], path[1])));
            case "POST cliente-endereco/1":
            case "POST cliente-endereco/2":
                return saveAddress(auth(form.get("cli_chave"), form.get("cle_ClienteID")), path.length == 2 ? path[1] : null, form);
            case "DELETE cliente-endereco/3":
                client = auth(path[2], null);
                JsonObject address = addresses.get(path[1]);
                if (address == null || !address.get("cle_ClienteID").equals(client.get("ClienteID"))) {
                    return reply(404, "Endereço não encontrado");
                }
                addresses.remove(path[1]);
                return reply(200, "Endereço removido");
            case "GET produtos-grupo/3":
                auth(path[2], null);
                JsonArray menu = new JsonArray();
                for (JsonObject group : groups(path[1])) {
                    JsonObject item = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : group.entrySet()) {
                        if (!e.getKey().equals("subgrupos")) {
                            item.add(e.getKey(), e.getValue());
                        }
                    }
                    menu.add(item);
                }
                return menu.size() == 0 ? reply(404, "Loja não encontrada") : reply(200, menu);
            case "GET produtos/4":
                auth(path[3], null);
                for (JsonObject group : groups(path[1])) {
                    if (str(group, "GrupoProdutoID").equals(path[2])) {
                        return reply(200, group.get("subgrupos"));
                    }
                }
                return reply(404, "Grupo não encontrado");
            case "GET formas-pagamento/2":
                auth(path[1], null);
                return reply(200, data.get("formas_pagamento"));
            case "GET taxa-entrega/4":
                // The app sends the address code: the fee follows that address's store.
                for (JsonElement a : addressesOf(auth(path[3], null))) {
                    if (str(a, "cle_cod_endereco_america").equals(path[1])) {
                        return reply(200, String.valueOf(fee(store(str(a, "cle_loja")), Double.parseDouble(path[2]))));
                    }
                }
                return reply(404, "Endereço não encontrado");
            case "POST checkout/1":
                return checkOut(auth(form.get("cli_chave"), null), new JsonParser().parse(form.get("pedido")).getAsJsonObject());
            case "POST cliente-preferencias/1":
                client = auth(form.get("cli_chave"), form.get("ClienteID"));
                for (String key : SETTINGS) {
                    client.addProperty(key, "1".equals(form.get(key)) ? 1 : 0);
                }
                return reply(200, "Preferências salvas");
            case "POST cliente-redes-sociais/3":
                client = auth(path[2], path[1]);
                for (String key : NETWORKS) {
                    if (form.get(key) != null && !form.get(key).isEmpty()) {
                        client.addProperty(key, form.get(key));
                        if (key.endsWith("ID")) {
                            achieve(client, "primeira_rede");
                        }
                    }
                }
                return reply(200, "Redes sociais atualizadas");
            case "POST cliente-alterar-senha/1":
                client = auth(form.get("cli_chave"), form.get("ClienteID"));
                String password = form.get("cli_senha_nova");
                if (!str(client, "cli_senha").equals(form.get("cli_senha_atual"))) {
                    return reply(500, "Senha atual incorreta");
                } else if (password == null || password.isEmpty() || !password.equals(form.get("cli_senha_repita"))) {
                    return reply(400, "A nova senha e a repetição não conferem");
                }
                client.addProperty("cli_senha", password);
                return reply(200, "Senha alterada");
            case "GET cliente-badges/3":
                return loyalty(auth(path[2], path[1]), "badges", form.get("BadgeID"));
            case "GET cliente-vouchers/3":
                return loyalty(auth(path[2], path[1]), "vouchers", form.get("VoucherID"));
            default:
                throw new Answer(404, 404, "Rota desconhecida");
        }
    }

    /** The client of a key; an unknown key, or one of another client, ends the call with 401. */
    private JsonObject auth(String key, String clientId) {
        String id = keys.get(key);
        if (id == null || clientId != null && !clientId.equals(id)) {
            throw new Answer(401, 401, null);
        }
        return clients.get(id);
    }

    private JsonObject signUp(Map<String, String> form) {
        if (byEmail(form.get("cli_email")) != null) {
            return reply(409, "E-mail já cadastrado");
        }
        JsonObject client = new JsonObject();
        String id = String.valueOf(++lastId);
        client.addProperty("ClienteID", id);
        client.addProperty("cli_codigo_cliente_america", String.format("A%05d", lastId));
        client.addProperty("cli_senha", form.get("cli_senha"));
        put(client, "cli_push_token", form.get("cli_push_token"));
        for (String key : SETTINGS) {
            client.addProperty(key, key.startsWith("cli_sms") ? 0 : 1);
        }
        client.add("feitos", new JsonObject());
        setProfile(client, form);
        achieve(client, "cadastro");
        clients.put(id, client);
        return reply(200, credentials(client));
    }

    private static void setProfile(JsonObject client, Map<String, String> form) {
        for (String key : new String[] {"cli_nome", "cli_email", "cli_sexo", "cli_telefone", "cli_cep"}) {
            client.addProperty(key, form.get(key));
        }
        client.addProperty("cli_aniversario", LocalDate.parse(form.get("cli_aniversario"), TYPED).toString());
        // Digits only: the cart masks the stored CPF again.
        client.addProperty("cli_cpf_cnpj", form.get("cli_cpf_cnpj").replaceAll("\\D", ""));
    }

    /** Each log-in or sign-up hands a new key; older keys of the client keep working until logout. */
    private JsonObject credentials(JsonObject client) {
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, str(client, "ClienteID"));
        JsonObject o = new JsonObject();
        o.add("ClienteID", client.get("ClienteID"));
        o.addProperty("cli_chave", key);
        o.add("cli_codigo_cliente_america", client.get("cli_codigo_cliente_america"));
        return o;
    }

    private JsonObject byEmail(String email) {
        for (JsonObject client : clients.values()) {
            if (str(client, "cli_email").trim().equalsIgnoreCase(email == null ? "" : email.trim())) {
                return client;
            }
        }
        return null;
    }

    private JsonArray addressesOf(JsonObject client) {
        JsonArray list = new JsonArray();
        for (JsonObject address : addresses.values()) {
            if (address.get("cle_ClienteID").equals(client.get("ClienteID"))) {
                list.add(address);
            }
        }
        return list;
    }

    /** Adds (id null) or edits an address; its store comes from the neighbourhood or the CEP. */
    private JsonObject saveAddress(JsonObject client, String id, Map<String, String> form) {
        JsonObject address = id == null ? new JsonObject() : addresses.get(id);
        if (address == null || id != null && !address.get("cle_ClienteID").equals(client.get("ClienteID"))) {
            return reply(404, "Endereço não encontrado");
        }
        if (!str(client, "cli_codigo_cliente_america").equals(form.get("cli_codigo_cliente_america"))) {
            return reply(400, "Código do cliente não confere");
        }
        JsonObject store = storeFor(form.get("cle_bairro"), form.get("cle_cep"));
        if (store == null) {
            return reply(404, "Ainda não entregamos neste endereço");
        }
        for (String key : ADDRESS) {
            address.addProperty(key, form.get(key));
        }
        address.addProperty("cle_numero", form.get("cle_numero"));
        address.add("cle_loja", store.get("LojaBgaID"));
        if (id == null) {
            id = String.valueOf(++lastId);
            address.addProperty("ClienteEnderecoID", id);
            address.addProperty("cle_cod_endereco_america", "E" + id);
            address.add("cle_ClienteID", client.get("ClienteID"));
            addresses.put(id, address);
            return reply(200, "Endereço cadastrado");
        }
        return reply(200, "Endereço alterado");
    }

    /** The first store of the data file that serves the neighbourhood or the CEP's first digits. */
    private JsonObject storeFor(String neighbourhood, String cep) {
        for (JsonElement e : data.getAsJsonArray("lojas")) {
            for (JsonElement name : e.getAsJsonObject().getAsJsonArray("bairros")) {
                if (plain(name.getAsString()).equals(plain(neighbourhood))) {
                    return e.getAsJsonObject();
                }
            }
            for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray("ceps")) {
                if (cep != null && cep.replaceAll("\\D", "").startsWith(prefix.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject store(String storeId) {
        for (JsonElement e : data.getAsJsonArray("lojas")) {
            if (str(e, "LojaBgaID").equals(storeId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The menu groups a store sells, in its order. */
    private List<JsonObject> groups(String storeId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject store = store(storeId);
        for (JsonElement id : store == null ? new JsonArray() : store.getAsJsonArray("grupos")) {
            for (JsonElement group : data.getAsJsonArray("grupos")) {
                if (group.getAsJsonObject().get("GrupoProdutoID").equals(id)) {
                    list.add(group.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** Free from the store's threshold on, its flat fee below it. */
    private static double fee(JsonObject store, double value) {
        return value >= store.get("gratis_a_partir").getAsDouble() ? 0 : store.get("taxa").getAsDouble();
    }

    /** Checks the order against the client's address, its store's products and prices, the fee and the payment. */
    private JsonObject checkOut(JsonObject client, JsonObject order) {
        JsonObject address = null;
        for (JsonElement a : addressesOf(client)) {
            address = str(a, "cle_cod_endereco_america").equals(str(order, "endereco")) ? a.getAsJsonObject() : address;
        }
        if (address == null || !str(address, "cle_loja").equals(str(order, "LojaBgaID"))) {
            return reply(400, "Endereço ou loja do pedido não confere");
        }
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("produtos")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = null;
            for (JsonObject group : groups(str(address, "cle_loja"))) {
                for (JsonElement sub : group.getAsJsonArray("subgrupos")) {
                    for (JsonElement candidate : sub.getAsJsonObject().getAsJsonArray("produtos")) {
                        product = candidate.getAsJsonObject().get("cod_venda").equals(item.get("cod_venda"))
                                ? candidate.getAsJsonObject() : product;
                    }
                }
            }
            if (product == null || !same(product.get("valor").getAsDouble(), item.get("valor"))
                    || item.get("quantidade").getAsInt() < 1) {
                return reply(400, "Produto, preço ou quantidade não confere");
            }
            // Each option list of the product needs one of its values; the app capitalises them.
            for (String option : OPTIONS) {
                Set<String> values = new HashSet<String>();
                JsonObject options = product.getAsJsonObject("opcional_obs");
                for (JsonElement value : options != null && options.has(option) ? options.getAsJsonArray(option) : new JsonArray()) {
                    values.add(plain(value.getAsString()));
                }
                String chosen = item.has(option) ? plain(item.get(option).getAsString()) : "";
                if (values.isEmpty() ? !chosen.isEmpty() : !values.contains(chosen)) {
                    return reply(400, "Opção inválida em " + str(product, "nome"));
                }
            }
            total += item.get("quantidade").getAsInt() * item.get("valor").getAsDouble();
        }
        boolean known = false;
        for (JsonElement method : data.getAsJsonArray("formas_pagamento")) {
            known |= str(method, "fpg_BgaID").equals(str(order, "metodo_pagamento"));
        }
        if (!same(total, order.get("total"))) {
            return reply(400, "Total do pedido não confere");
        } else if (!same(fee(store(str(address, "cle_loja")), total), order.get("taxa"))) {
            return reply(400, "Taxa de entrega não confere");
        } else if (!known) {
            return reply(400, "Forma de pagamento inválida");
        } else if (str(order, "metodo_pagamento").equals("4") && (!order.has("troco") || order.get("troco").getAsDouble() < total)) {
            // Cash: the amount paid with must cover the products, as the app's dialog checks.
            return reply(400, "O troco deve ser para um valor a partir do total");
        }
        String id = String.format("PEDIDO-%04d", orders.size() + 1);
        order.addProperty("PedidoID", id);
        order.add("ClienteID", client.get("ClienteID"));
        orders.add(order);
        achieve(client, "primeiro_pedido");
        return reply(200, id);
    }

    /**
     * Badges with their lock state, or the vouchers earned; each follows a rule of the data file
     * that the client reached (sign-up, first order, first linked network). None: HTTP 404.
     */
    private JsonObject loyalty(JsonObject client, String kind, String filter) {
        boolean badges = kind.equals("badges");
        String idKey = badges ? "BadgeID" : "VoucherID";
        JsonObject done = client.getAsJsonObject("feitos");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject item = e.getAsJsonObject();
            JsonElement date = done.get(str(item, "regra"));
            if (filter != null && !filter.equals(str(item, idKey)) || !badges && date == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String key : new String[] {idKey, "nome", "descricao", "imagem"}) {
                o.add(key, item.get(key));
            }
            o.addProperty("hash", Integer.toHexString((str(client, "ClienteID") + kind + str(item, idKey)).hashCode()).toUpperCase());
            if (badges) {
                o.addProperty("status_badge", date == null ? 0 : 1);
                put(o, "data_desbloqueio", date == null ? null : LocalDate.parse(date.getAsString()).format(TYPED));
            } else {
                o.addProperty("validade", LocalDate.parse(date.getAsString()).plusDays(item.get("dias").getAsInt()).format(TYPED));
            }
            list.add(o);
        }
        if (list.size() == 0) {
            throw new Answer(404, 404, badges ? "Nenhum badge encontrado"
                    : "Você ainda não tem vouchers: faça seu primeiro pedido ou vincule uma rede social");
        }
        return reply(200, list);
    }

    private static void achieve(JsonObject client, String rule) {
        if (!client.getAsJsonObject("feitos").has(rule)) {
            client.getAsJsonObject("feitos").addProperty(rule, LocalDate.now().toString());
        }
    }

    private static JsonObject reply(int code, Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (response != null) {
            o.add("response", response instanceof String ? new JsonPrimitive((String) response) : (JsonElement) response);
        }
        return o;
    }

    private static void put(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    private static String str(JsonElement o, String key) {
        JsonElement value = o.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean same(double value, JsonElement sent) {
        return sent != null && Math.abs(sent.getAsDouble() - value) < 0.005;
    }

    /** Lower case without accents, to compare what people type. */
    private static String plain(String s) {
        return s == null ? "" : Normalizer.normalize(s.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** A copy where each img/ name of the data file is a URL of this server's image route. */
    private static JsonElement images(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), images(m.getValue(), base));
            }
            return o;
        } else if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(images(x, base));
            }
            return a;
        }
        boolean image = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("img/[\\w-]+\\.png");
        return image ? new JsonPrimitive(base + "/" + e.getAsString()) : e;
    }

    /** JSON in plain ASCII: the app reads raw replies in the platform's charset. */
    private static byte[] json(JsonElement e) {
        StringBuilder out = new StringBuilder();
        for (char c : new Gson().toJson(e).toCharArray()) {
            out.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return out.toString().getBytes();
    }

    /** A plain picture of one colour, picked from the name so that different images differ. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 120];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        image.setRGB(0, 0, 160, 120, pixels, 0, 160);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) {
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
