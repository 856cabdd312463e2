package app.export.core;

import com.aspose.words.awjr36;
import com.aspose.words.awjr38;
import com.aspose.words.jasperreports.AWAbstractExporter;

import java.util.HashMap;

/**
 * Per-export state: the exporter, and the awjr38 writer created for it. Each context owns its own
 * writer.
 */
public class ExporterContext
{
	private awjr38 writer;

	private AWAbstractExporter exporter;
	
	/**
	 * Locale LCIDs, keyed by lower-case locale code with '-' as separator.
	 */
	private static final HashMap localeLcids = new HashMap();
	
	/**
	 * Keys must be lower case with '-' as separator, because getLocaleLcid lowercases the code and
	 * turns '_' into '-' before the lookup. A key with upper-case letters can never match. The map
	 * is filled only here and only read afterwards.
	 */
	static
	{
		// Each language also has a bare key, so a code without a region such as "fr" still
		// resolves. Many region keys repeat the bare value.
		localeLcids.put("af", new Integer(0x0436)); // Afrikaans 		 	Afrikaans
		localeLcids.put("af-za", new Integer(0x0436)); // Afrikaans (South Africa) 		 	Afrikaans
		localeLcids.put("sq", new Integer(0x041c)); // Albanian 		 	Albanian
		localeLcids.put("sq-al", new Integer(0x041c)); // Albanian (Albania) 		 	Albania
		localeLcids.put("am", new Integer(0x045e)); // Amharic 		 	Amharic
		localeLcids.put("am-et", new Integer(0x045e)); // Amharic (Ethiopia) 		 	Ethiopia
		localeLcids.put("ar", new Integer(0x0401)); // Arabic 		 	Arabic
		localeLcids.put("ar-dz", new Integer(0x1401)); // Arabic (Algeria) 		 	Algeria
		localeLcids.put("ar-bh", new Integer(0x3c01)); // Arabic (Bahrain) 		 	Bahrain
		localeLcids.put("ar-eg", new Integer(0x0c01)); // Arabic (Egypt) 		 	Egypt
		localeLcids.put("ar-iq", new Integer(0x0801)); // Arabic (Iraq) 		 	Iraq
		localeLcids.put("ar-jo", new Integer(0x2c01)); // Arabic (Jordan) 		 	Jordan
		localeLcids.put("ar-kw", new Integer(0x3401)); // Arabic (Kuwait) 		 	Kuwait
		localeLcids.put("ar-lb", new Integer(0x3001)); // Arabic (Lebanon) 		 	Lebanon
		localeLcids.put("ar-ly", new Integer(0x1001)); // Arabic (Libya) 		 	Libya
		localeLcids.put("ar-ma", new Integer(0x1801)); // Arabic (Morocco) 		 	Morocco
		localeLcids.put("ar-om", new Integer(0x2001)); // Arabic (Oman) 		 	Oman
		localeLcids.put("ar-qa", new Integer(0x4001)); // Arabic (Qatar) 		 	Qatar
		localeLcids.put("ar-sa", new Integer(0x0401)); // Arabic (Saudi Arabia) 		 	Saudi Arabia
		localeLcids.put("ar-sy", new Integer(0x2801)); // Arabic (Syria) 		 	Syria
		localeLcids.put("ar-tn", new Integer(0x1c01)); // Arabic (Tunisia) 		 	Tunisia
		localeLcids.put("ar-ae", new Integer(0x3801)); // Arabic (U.A.E.) 		 	United Arab Emirates
		localeLcids.put("ar-ye", new Integer(0x2401)); // Arabic (Yemen) 		 	Yemen
		localeLcids.put("hy", new Integer(0x042b)); // Armenian 		 	Armenian
		localeLcids.put("hy-am", new Integer(0x042b)); // Armenian (Armenia) 		 	Armenia
		localeLcids.put("as", new Integer(0x044d)); // Assamese 		 	Assamese
		localeLcids.put("as-in", new Integer(0x044d)); // Assamese (India) 		 	India
		localeLcids.put("az", new Integer(0x042c)); // Azeri 		 	Azeri
		// Script keys match only a locale code that carries the script between language and
		// region, such as "az-latn-az". "az-az" finds no entry.
		localeLcids.put("az-cyrl-az", new Integer(0x082c)); // Azeri (Cyrillic) (Azerbaijan) 		 	Azerbaijan
		localeLcids.put("az-latn-az", new Integer(0x042c)); // Azeri (Latin) (Azerbaijan) 		 	Azerbaijan
		localeLcids.put("eu", new Integer(0x042d)); // Basque 		 	Basque
		localeLcids.put("eu-es", new Integer(0x042d)); // Basque (Basque) 		 	Basque
		localeLcids.put("be", new Integer(0x0423)); // Belarusian 		 	Belarusian
		localeLcids.put("be-by", new Integer(0x0423)); // Belarusian (Belarus) 		 	Belarus
		localeLcids.put("bn", new Integer(0x0445)); // Bengali 		 	Bengali
		localeLcids.put("bn-in", new Integer(0x0445)); // Bengali (India) 		 	India
		localeLcids.put("bn-bd", new Integer(0x0845)); // Bengali (Bangladesh) 		 	Bangladesh
		localeLcids.put("bs", new Integer(0x141a)); // BOSNIAN 		 	Bosnian
		localeLcids.put("bs-cyrl-ba", new Integer(0x201a)); // BOSNIAN (CYRILLIC, BOSNIA/HERZEGOVINA) 		 	Bosnia/Herzegovina
		localeLcids.put("bs-latn-ba", new Integer(0x141a)); // BOSNIAN (LATIN, BOSNIA/HERZEGOVINA) 		 	Bosnia/Herzegovina
		localeLcids.put("bg", new Integer(0x0402)); // Bulgarian 		 	Bulgarian
		localeLcids.put("bg-bg", new Integer(0x0402)); // Bulgarian (Bulgaria) 		 	Bulgaria
		localeLcids.put("my", new Integer(0x0455)); // Burmese 		 	Burmese
		localeLcids.put("my-mm", new Integer(0x0455)); // Burmese (Myanmar) 		 	Myanmar
		localeLcids.put("ca", new Integer(0x0403)); // Catalan 		 	Catalan
		localeLcids.put("ca-es", new Integer(0x0403)); // Catalan (Catalan) 		 	Spain
		localeLcids.put("chr", new Integer(0x045c)); // Cherokee - United States 		 	Cherokee - United States
		localeLcids.put("chr-us", new Integer(0x045c)); // Cherokee (United States) 		 	United States
		localeLcids.put("zh", new Integer(0x0404)); // Chinese 		 	Chinese
		localeLcids.put("zh-hk", new Integer(0x0c04)); // Chinese (Hong Kong SAR) 		 	Hong Kong SAR
		localeLcids.put("zh-mo", new Integer(0x1404)); // Chinese (Macao SAR) 		 	Macao SAR
		localeLcids.put("zh-cn", new Integer(0x0804)); // Chinese (PRC) 		 	PRC
		localeLcids.put("zh-sg", new Integer(0x1004)); // Chinese (Singapore) 		 	Singapore
		localeLcids.put("zh-tw", new Integer(0x0404)); // Chinese (Taiwan) 		 	Taiwan
		localeLcids.put("hr", new Integer(0x041a)); // CROATIAN 		 	Croatian
		localeLcids.put("hr-ba", new Integer(0x101a)); // CROATIAN (BOSNIA/HERZEGOVINA) 		 	Bosnia/Herzegovina
		localeLcids.put("hr-hr", new Integer(0x041a)); // CROATIAN (CROATIA) 		 	Croatia
		localeLcids.put("cs", new Integer(0x0405)); // Czech 		 	Czech
		localeLcids.put("cs-cz", new Integer(0x0405)); // Czech (Czech Republic) 		 	Czech Republic
		localeLcids.put("da", new Integer(0x0406)); // Danish 		 	Danish
		localeLcids.put("da-dk", new Integer(0x0406)); // Danish (Denmark) 		 	Denmark
		localeLcids.put("dv", new Integer(0x0465)); // Divehi 		 	Divehi
		localeLcids.put("dv-mv", new Integer(0x0465)); // Divehi (Maldives) 		 	Maldives
		localeLcids.put("nl", new Integer(0x0413)); // Dutch 		 	Dutch
		localeLcids.put("nl-nl", new Integer(0x0413)); // Dutch (Netherlands) 		 	Netherlands
		localeLcids.put("nl-be", new Integer(0x0813)); // Dutch - Belgium 		 	Dutch - Belgium
		localeLcids.put("bin", new Integer(0x0466)); // Edo - Nigeria 		 	Edo - Nigeria
		localeLcids.put("bin-ng", new Integer(0x0466)); // Edo (Nigeria) 		 	Nigeria
		localeLcids.put("en", new Integer(0x0409)); // English 		 	English
		localeLcids.put("en-au", new Integer(0x0c09)); // English (Australia) 		 	Australia
		localeLcids.put("en-bz", new Integer(0x2809)); // English (Belize) 		 	Belize
		localeLcids.put("en-ca", new Integer(0x1009)); // English (Canada) 		 	Canada
		// Keys follow no single region format. "en-029" and "fr-windies" are matched only by that
		// exact text.
		localeLcids.put("en-029", new Integer(0x2409)); // English (Caribbean) 		 	English (Caribbean)
		localeLcids.put("en-hk", new Integer(0x3c09)); // English (Hong Kong SAR) 		 	Hong Kong SAR
		localeLcids.put("en-in", new Integer(0x4009)); // English (India) 		 	India
		localeLcids.put("en-id", new Integer(0x3809)); // English (Indonesia) 		 	Indonesia
		localeLcids.put("en-ie", new Integer(0x1809)); // English (Ireland) 		 	Ireland
		localeLcids.put("en-jm", new Integer(0x2009)); // English (Jamaica) 		 	Jamaica
		localeLcids.put("en-my", new Integer(0x4409)); // English (Malaysia) 		 	Malaysia
		localeLcids.put("en-nz", new Integer(0x1409)); // English (New Zealand) 		 	New Zealand
		localeLcids.put("en-ph", new Integer(0x3409)); // English (Philippines) 		 	Republic of the Philippines
		localeLcids.put("en-sg", new Integer(0x4809)); // English (Singapore) 		 	Singapore
		localeLcids.put("en-za", new Integer(0x1c09)); // English (South Africa) 		 	South Africa
		localeLcids.put("en-tt", new Integer(0x2c09)); // English (Trinidad) 		 	Trinidad and Tobago
		localeLcids.put("en-gb", new Integer(0x0809)); // English (United Kingdom) 		 	United Kingdom
		localeLcids.put("en-us", new Integer(0x0409)); // English (United States) 		 	United States
		localeLcids.put("en-zw", new Integer(0x3009)); // English (Zimbabwe) 		 	Zimbabwe
		localeLcids.put("et", new Integer(0x0425)); // Estonian 		 	Estonian
		localeLcids.put("et-ee", new Integer(0x0425)); // Estonian (Estonia) 		 	Estonia
		localeLcids.put("fo", new Integer(0x0438)); // Faroese 		 	Faroese
		localeLcids.put("fo-fo", new Integer(0x0438)); // Faroese (Faroe Islands) 		 	Faroe Islands
		localeLcids.put("fil", new Integer(0x0464)); // Filipino 		 	Filipino
		localeLcids.put("fil-ph", new Integer(0x0464)); // Filipino (Philippines) 		 	Philippines
		localeLcids.put("fi", new Integer(0x040b)); // Finnish 		 	Finnish
		localeLcids.put("fi-fi", new Integer(0x040b)); // Finnish (Finland) 		 	Finland
		localeLcids.put("fr", new Integer(0x040c)); // French 		 	French
		localeLcids.put("fr-be", new Integer(0x080c)); // French (Belgium) 		 	Belgium
		localeLcids.put("fr-cm", new Integer(0x2c0c)); // French (Cameroon) 		 	Cameroon
		localeLcids.put("fr-ca", new Integer(0x0c0c)); // French (Canada) 		 	Canada
		localeLcids.put("fr-cd", new Integer(0x240c)); // French (Democratic Rep. of Congo) 		 	Democratic Rep. of Congo
		localeLcids.put("fr-ci", new Integer(0x300c)); // French (Cote d'Ivoire) 		 	Cote d'Ivoire
		localeLcids.put("fr-fr", new Integer(0x040c)); // French (France) 		 	France
		localeLcids.put("fr-ht", new Integer(0x3c0c)); // French (Haiti) 		 	Haiti
		localeLcids.put("fr-lu", new Integer(0x140c)); // French (Luxembourg) 		 	Luxembourg
		localeLcids.put("fr-ml", new Integer(0x340c)); // French (Mali) 		 	Mali
		localeLcids.put("fr-mc", new Integer(0x180c)); // French (Monaco) 		 	Principality of Monaco
		localeLcids.put("fr-ma", new Integer(0x380c)); // French (Morocco) 		 	Morocco
		localeLcids.put("fr-re", new Integer(0x200c)); // French (North Africa) 		 	North Africa
		localeLcids.put("fr-sn", new Integer(0x280c)); // French (Senegal) 		 	Senegal
		localeLcids.put("fr-ch", new Integer(0x100c)); // French (Switzerland) 		 	Switzerland
		localeLcids.put("fr-windies", new Integer(0x1c0c)); // French (West Indies) 		 	French (West Indies)
		localeLcids.put("fy", new Integer(0x0462)); // Frisian - Netherlands 		 	Frisian - Netherlands
		localeLcids.put("fy-nl", new Integer(0x0462)); // Frisian (Netherlands) 		 	Netherlands
		localeLcids.put("ff", new Integer(0x0467)); // Fulfulde - Nigeria 		 	Fulfulde - Nigeria
		localeLcids.put("ff-ng", new Integer(0x0467)); // Fulfulde (Nigeria) 		 	Nigeria
		localeLcids.put("gd", new Integer(0x043c)); // GAELIC (SCOTLAND) 		 	Gaelic (Scotland)
		localeLcids.put("gd-gb", new Integer(0x043c)); // GAELIC (SCOTLAND) (UNITED KINGDOM) 		 	United Kingdom
		localeLcids.put("gl", new Integer(0x0456)); // Galician 		 	Galician
		localeLcids.put("gl-es", new Integer(0x0456)); // Galician (Galician) 		 	Spain
		localeLcids.put("ka", new Integer(0x0437)); // Georgian 		 	Georgian
		localeLcids.put("ka-ge", new Integer(0x0437)); // Georgian (Georgia) 		 	Georgia
		localeLcids.put("de", new Integer(0x0407)); // German 		 	German
		localeLcids.put("de-at", new Integer(0x0c07)); // German (Austria) 		 	Austria
		localeLcids.put("de-de", new Integer(0x0407)); // German (Germany) 		 	Germany
		localeLcids.put("de-li", new Integer(0x1407)); // German (Liechtenstein) 		 	Liechtenstein
		localeLcids.put("de-lu", new Integer(0x1007)); // German (Luxembourg) 		 	Luxembourg
		localeLcids.put("de-ch", new Integer(0x0807)); // German (Switzerland) 		 	Switzerland
		localeLcids.put("el", new Integer(0x0408)); // Greek 		 	Greek
		localeLcids.put("el-gr", new Integer(0x0408)); // Greek (Greece) 		 	Greece
		localeLcids.put("gn", new Integer(0x0474));
		localeLcids.put("gn-py", new Integer(0x0474)); // Guarani (Paraguay) 		 	Paraguay
		localeLcids.put("gu", new Integer(0x0447));
		localeLcids.put("gu-in", new Integer(0x0447)); // Gujarati - India 		 	Gujarati - India
		localeLcids.put("ha", new Integer(0x0468)); // HAUSA (LATIN, NIGERIA) 		 	Hausa - Nigeria
		localeLcids.put("ha-latn-ng", new Integer(0x0468)); // HAUSA (LATIN, NIGERIA) 		 	Nigeria
		localeLcids.put("haw", new Integer(0x0475)); // HAWAIIAN - UNITED STATES 		 	Hawaiian - United States
		localeLcids.put("haw-us", new Integer(0x0475)); // HAWAIIAN (UNITED STATES) 		 	United States
		localeLcids.put("he", new Integer(0x040d)); // Hebrew 		 	Hebrew
		localeLcids.put("he-il", new Integer(0x040d)); // Hebrew (Israel) 		 	Israel
		localeLcids.put("hi", new Integer(0x0439)); // Hindi 		 	Hindi
		localeLcids.put("hi-in", new Integer(0x0439)); // Hindi (India) 		 	India
		localeLcids.put("hu", new Integer(0x040e)); // Hungarian 		 	Hungarian
		localeLcids.put("hu-hu", new Integer(0x040e)); // Hungarian (Hungary) 		 	Hungary
		localeLcids.put("ibb", new Integer(0x0469)); // Ibibio - Nigeria 		 	Ibibio - Nigeria
		localeLcids.put("ibb-ng", new Integer(0x0469)); // Ibibio (Nigeria) 		 	Nigeria
		localeLcids.put("is", new Integer(0x040f)); // Icelandic 		 	Icelandic
		localeLcids.put("is-is", new Integer(0x040f)); // Icelandic (Iceland) 		 	Iceland
		localeLcids.put("ig", new Integer(0x0470)); // Igbo - Nigeria 		 	Igbo - Nigeria
		localeLcids.put("ig-ng", new Integer(0x0470)); // Igbo (Nigeria) 		 	Nigeria
		localeLcids.put("id", new Integer(0x0421)); // Indonesian 		 	Indonesian
		localeLcids.put("id-id", new Integer(0x0421)); // Indonesian (Indonesia) 		 	Indonesia
		localeLcids.put("iu", new Integer(0x045d)); // INUKTITUT (SYLLABICS, CANADA) 		 	Inuktitut (Canada)
		localeLcids.put("iu-cans-ca", new Integer(0x045d)); // INUKTITUT (SYLLABICS, CANADA) 		 	Canada
		localeLcids.put("iu-latn-ca", new Integer(0x085d)); // INUKTITUT (LATIN, CANADA) 		 	Latin (Canada)
		localeLcids.put("ga", new Integer(0x083c)); // Irish - Ireland 		 	Irish - Ireland
		localeLcids.put("ga-ie", new Integer(0x083c)); // Irish (Ireland) 		 	Ireland
		localeLcids.put("it", new Integer(0x0410)); // Italian 		 	Italian
		localeLcids.put("it-it", new Integer(0x0410)); // Italian (Italy) 		 	Italy
		localeLcids.put("it-ch", new Integer(0x0810)); // Italian (Switzerland) 		 	Switzerland
		localeLcids.put("ja", new Integer(0x0411)); // Japanese 		 	Japanese
		localeLcids.put("ja-jp", new Integer(0x0411)); // Japanese (Japan) 		 	Japan
		localeLcids.put("kn", new Integer(0x044b)); // Kannada - India 		 	Kannada - India
		localeLcids.put("kn-in", new Integer(0x044b)); // Kannada (India) 		 	India
		localeLcids.put("kr", new Integer(0x0471)); // Kanuri - Nigeria 		 	Kanuri - Nigeria
		localeLcids.put("kr-ng", new Integer(0x0471)); // Kanuri (Nigeria) 		 	Nigeria
		localeLcids.put("ks", new Integer(0x0460)); // Kashmiri 		 	Kashmiri
		localeLcids.put("ks-deva", new Integer(0x0860)); // Kashmiri (Devanagari) 		 	India
		localeLcids.put("ks-arab", new Integer(0x0460)); // Kashmiri (Perso-Arabic) 		 	India
		localeLcids.put("kk", new Integer(0x043f)); // Kazakh 		 	Kazakh
		localeLcids.put("kk-kz", new Integer(0x043f)); // Kazakh (Kazakhstan) 		 	Kazakhstan
		localeLcids.put("km", new Integer(0x0453)); // Khmer 		 	Khmer
		localeLcids.put("km-kh", new Integer(0x0453)); // Khmer (Cambodia) 		 	Cambodia
		localeLcids.put("sw", new Integer(0x0441)); // Kiswahili 		 	Kiswahili
		localeLcids.put("sw-ke", new Integer(0x0441)); // Kiswahili (Kenya) 		 	Kenya
		localeLcids.put("kok", new Integer(0x0457)); // Konkani 		 	Konkani
		localeLcids.put("kok-in", new Integer(0x0457)); // Konkani (India) 		 	India
		localeLcids.put("ko", new Integer(0x0412)); // Korean 		 	Korean
		localeLcids.put("ko-kr", new Integer(0x0412)); // Korean (Korea) 		 	Korea
		localeLcids.put("ky", new Integer(0x0440)); // Kyrgyz 		 	Kyrgyz - Cyrillic
		localeLcids.put("ky-kg", new Integer(0x0440)); // Kyrgyz (Kyrgyzstan) 		 	Kyrgyzstan
		localeLcids.put("lo", new Integer(0x0454)); // Lao 		 	Lao
		localeLcids.put("lo-la", new Integer(0x0454)); // Lao (Laos) 		 	Laos
		localeLcids.put("la", new Integer(0x0476)); // Latin 		 	Latin
		localeLcids.put("la-latn", new Integer(0x0476)); // Latin (Latin) 		 	Vatican City
		localeLcids.put("lv", new Integer(0x0426)); // Latvian 		 	Latvian
		localeLcids.put("lv-lv", new Integer(0x0426)); // Latvian (Latvia) 		 	Latvia
		localeLcids.put("lt", new Integer(0x0427)); // Lithuanian 		 	Lithuanian
		localeLcids.put("lt-lt", new Integer(0x0427)); // Lithuanian (Lithuania) 		 	Lithuania
		localeLcids.put("lb", new Integer(0x046e)); // Luxembourgish 		 	Luxembourgish
		localeLcids.put("lb-lu", new Integer(0x046e)); // Luxembourgish (Luxembourg) 		 	Luxembourg
		localeLcids.put("mk", new Integer(0x042f)); // MACEDONIAN (F.Y.R.O.M.) 		 	Macedonian - F.Y.R.O.M.
		localeLcids.put("mk-mk", new Integer(0x042f)); // MACEDONIAN (F.Y.R.O.M.) (F.Y.R.O.M.) 		 	Former Yugoslav Republic of Macedonia
		localeLcids.put("ms", new Integer(0x043e)); // Malay 		 	Malay
		localeLcids.put("ms-my", new Integer(0x043e)); // Malay (Malaysia) 		 	Malaysia
		localeLcids.put("ms-bn", new Integer(0x083e)); // Malay (Brunei Darussalam) 		 	Brunei Darussalam
		localeLcids.put("ml", new Integer(0x044c)); // Malayalam - India 		 	Malayalam - India
		localeLcids.put("ml-in", new Integer(0x044c)); // Malayalam (India) 		 	India
		localeLcids.put("mt", new Integer(0x043a)); // Maltese 		 	Maltese
		localeLcids.put("mt-mt", new Integer(0x043a)); // Maltese (Malta) 		 	Malta
		localeLcids.put("mni", new Integer(0x0458)); // Manipuri 		 	Manipuri
		localeLcids.put("mni-in", new Integer(0x0458)); // Manipuri (India) 		 	India
		localeLcids.put("mi", new Integer(0x0481)); // Maori - New Zealand 		 	Maori - New Zealand
		localeLcids.put("mi-nz", new Integer(0x0481)); // Maori (New Zealand) 		 	New Zealand
		localeLcids.put("arn", new Integer(0x047a)); // Mapudungun - Chile 		 	Mapudungun - Chile
		localeLcids.put("arn-cl", new Integer(0x047a)); // Mapudungun (Chile) 		 	Chile
		localeLcids.put("mr", new Integer(0x044e)); // Marathi 		 	Marathi
		localeLcids.put("mr-in", new Integer(0x044e)); // Marathi (India) 		 	India
		localeLcids.put("moh", new Integer(0x047c)); // Mohawk - Canada 		 	Mohawk - Canada
		localeLcids.put("moh-ca", new Integer(0x047c)); // Mohawk (Canada) 		 	Canada
		localeLcids.put("mn", new Integer(0x0450)); // Mongolian 		 	Mongolian
		localeLcids.put("mn-mn", new Integer(0x0450)); // Mongolian (Cyrillic, Mongolia) 		 	Mongolia
		localeLcids.put("mn-mong-cn", new Integer(0x0850)); // Mongolian (Mongolian) 		 	PRC
		localeLcids.put("ne", new Integer(0x0461)); // Nepali 		 	Nepali
		localeLcids.put("ne-np", new Integer(0x0461)); // Nepali (Nepal) 		 	Nepal
		localeLcids.put("ne-in", new Integer(0x0861)); // Nepali (India) 		 	India
		localeLcids.put("nb", new Integer(0x0414)); // NORWEGIAN (BOKML) 		 	Norwegian (Bokmal)
		localeLcids.put("nb-no", new Integer(0x0414)); // NORWEGIAN (BOKML) (NORWAY) 		 	Norway
		localeLcids.put("nn", new Integer(0x0814)); // NORWEGIAN (NYNORSK) 		 	Norwegian (Nynorsk)
		localeLcids.put("nn-no", new Integer(0x0814)); // NORWEGIAN (NYNORSK) (NORWAY) 		 	Norway
		localeLcids.put("or", new Integer(0x0448)); // Oriya 		 	Oriya
		localeLcids.put("or-in", new Integer(0x0448)); // Oriya (India) 		 	India
		localeLcids.put("om", new Integer(0x0472)); // Oromo 		 	Oromo
		localeLcids.put("om-ethi-et", new Integer(0x0472)); // OROMO (ETHIOPIC) 		 	Ethiopia
		localeLcids.put("pap", new Integer(0x0479)); // Papiamentu 		 	Papiamentu
		localeLcids.put("pap-an", new Integer(0x0479)); // Papiamentu 		 	Netherlands Antilles
		localeLcids.put("ps", new Integer(0x0463)); // Pashto 		 	Pashto
		localeLcids.put("ps-af", new Integer(0x0463)); // Pashto (Afghanistan) 		 	Afghanistan
		localeLcids.put("fa", new Integer(0x0429)); // Persian 		 	Persian
		localeLcids.put("fa-ir", new Integer(0x0429)); // Persian (Iran) 		 	Iran
		localeLcids.put("pl", new Integer(0x0415)); // Polish 		 	Polish
		localeLcids.put("pl-pl", new Integer(0x0415)); // Polish (Poland) 		 	Poland
		localeLcids.put("pt", new Integer(0x0416)); // Portuguese 		 	Portuguese
		localeLcids.put("pt-br", new Integer(0x0416)); // Portuguese (Brazil) 		 	Brazil
		localeLcids.put("pt-pt", new Integer(0x0816)); // Portuguese (Portugal) 		 	Portugal
		localeLcids.put("pa", new Integer(0x0446)); // Punjabi 		 	Punjabi
		localeLcids.put("pa-in", new Integer(0x0446)); // Punjabi (India) 		 	India
		localeLcids.put("pa-pk", new Integer(0x0846)); // Punjabi (Pakistan) 		 	Pakistan
		localeLcids.put("quz", new Integer(0x046b)); // Quechua 		 	Quechua
		localeLcids.put("quz-bo", new Integer(0x046b)); // Quechua (Bolivia) 		 	Bolivia
		localeLcids.put("quz-ec", new Integer(0x086b)); // Quechua (Ecuador) 		 	Ecuador
		localeLcids.put("quz-pe", new Integer(0x0c6b)); // Quechua (Peru) 		 	Peru
		localeLcids.put("ro", new Integer(0x0418)); // Romanian 		 	Romanian
		localeLcids.put("ro-mo", new Integer(0x0818)); // Romanian (Moldova) 		 	Moldova
		localeLcids.put("ro-ro", new Integer(0x0418)); // Romanian (Romania) 		 	Romania
		localeLcids.put("rm", new Integer(0x0417)); // Romansh 		 	Romansh
		localeLcids.put("rm-ch", new Integer(0x0417)); // Romansh (Switzerland) 		 	Switzerland
		localeLcids.put("ru", new Integer(0x0419)); // Russian 		 	Russian
		localeLcids.put("ru-mo", new Integer(0x0819)); // Russian (Moldova) 		 	Moldova
		localeLcids.put("ru-ru", new Integer(0x0419)); // Russian (Russia) 		 	Russia
		localeLcids.put("smn", new Integer(0x243b)); // SAMI (INARI, FINLAND) 		 	Sami (Inari)
		localeLcids.put("smn-fi", new Integer(0x243b)); // SAMI (INARI, FINLAND) 		 	Finland
		localeLcids.put("smj", new Integer(0x103b)); // SAMI (LULE, NORWAY) 		 	Sami (Lule)
		localeLcids.put("smj-no", new Integer(0x103b)); // SAMI (LULE, NORWAY) 		 	Norway
		localeLcids.put("smj-se", new Integer(0x143b)); // SAMI (LULE, SWEDEN) 		 	Sami (Lule) - Sweden
		localeLcids.put("se", new Integer(0x043b)); // SAMI (NORTHERN, FINLAND) 		 	Sami (Northern) - Finland
		localeLcids.put("se-fi", new Integer(0x0c3b)); // SAMI (NORTHERN, FINLAND) (Russian) 		 	Sami (Northern) - Russian
		localeLcids.put("se-no", new Integer(0x043b)); // SAMI (NORTHERN, FINLAND) (Norway) 		 	Sami (Northern) - Norway
		localeLcids.put("se-se", new Integer(0x083b)); // SAMI (NORTHERN, FINLAND) (Sweden) 		 	Sami (Northern) - Sweden
		localeLcids.put("sms", new Integer(0x203b)); // SAMI (SKOLT, FINLAND) 		 	Sami (Skolt) - Finland
		localeLcids.put("sms-fi", new Integer(0x203b)); // SAMI (SKOLT, FINLAND) (FINLAND) 		 	Finland
		localeLcids.put("sma", new Integer(0x183b)); // SAMI (SOUTHERN, NORWAY) 		 	Sami (Southern) - Norway
		localeLcids.put("sma-no", new Integer(0x183b)); // SAMI (SOUTHERN, NORWAY) (Norway) 		 	Sami (Southern) - Norway
		localeLcids.put("sma-se", new Integer(0x1c3b)); // SAMI (SOUTHERN, SWEDEN) 		 	Sami (Southern) - Sweden
		localeLcids.put("sa", new Integer(0x044f)); // Sanskrit 		 	Sanskrit
		localeLcids.put("sa-in", new Integer(0x044f)); // Sanskrit (India) 		 	India
		localeLcids.put("nso", new Integer(0x046c)); // Sesotho sa Leboa/Northern Sotho 		 	Sesotho sa Leboa/Northern Sotho
		localeLcids.put("nso-za", new Integer(0x046c)); // Sesotho sa Leboa/Northern Sotho (South Africa) 		 	South Africa
		localeLcids.put("sr", new Integer(0x0c1a)); // SERBIAN (CYRILLIC) 		 	Serbian (Cyrillic) - Serbia and Montenegro (Former)
		localeLcids.put("sr-cyrl-ba", new Integer(0x1c1a)); // SERBIAN (CYRILLIC, BOSNIA/HERZEGOVINA) 		 	Cyrillic (Bosnia/Herzegovina)
		localeLcids.put("sr-cyrl-cs", new Integer(0x0c1a)); // SERBIAN (CYRILLIC, SERBIA AND MONTENEGRO (FORMER)) 		 	Cyrillic (Serbia and Montenegro (Former))
		localeLcids.put("sr-latn-ba", new Integer(0x181a)); // SERBIAN (LATIN, BOSNIA/HERZEGOVINA) 		 	Latin (Bosnia/Herzegovina)
		localeLcids.put("sr-latn-cs", new Integer(0x081a)); // SERBIAN (LATIN, SERBIA AND MONTENEGRO (FORMER)) 		 	Latin (Serbia and Montenegro (Former))
		localeLcids.put("sd", new Integer(0x0459)); // Sindhi 		 	Sindhi
		localeLcids.put("sd-arab-pk", new Integer(0x0859)); // Sindhi (Arabic) 		 	Islamic Republic of Pakistan
		localeLcids.put("sd-deva-in", new Integer(0x0459)); // Sindhi (Devanagari) 		 	India
		localeLcids.put("si", new Integer(0x045b)); // SINHALESE (SRI LANKA) 		 	Sinhalese (Sri Lanka)
		localeLcids.put("si-lk", new Integer(0x045b)); // SINHALESE (SRI LANKA) (SRI LANKA) 		 	Sri Lanka
		localeLcids.put("sk", new Integer(0x041b)); // Slovak 		 	Slovak
		localeLcids.put("sk-sk", new Integer(0x041b)); // Slovak (Slovakia) 		 	Slovakia
		localeLcids.put("sl", new Integer(0x0424)); // Slovenian 		 	Slovenian
		localeLcids.put("sl-si", new Integer(0x0424)); // Slovenian (Slovenia) 		 	Slovenia
		localeLcids.put("so", new Integer(0x0477)); // Somali 		 	Somali
		localeLcids.put("so-so", new Integer(0x0477)); // Somali (Somalia) 		 	Somalia
		localeLcids.put("hsb", new Integer(0x042e)); // Sorbian 		 	Sorbian
		localeLcids.put("hsb-de", new Integer(0x042e)); // Sorbian (Germany) 		 	Germany
		localeLcids.put("es", new Integer(0x040a)); // SPANISH 		 	Spanish
		localeLcids.put("es-ar", new Integer(0x2c0a)); // SPANISH (ARGENTINA) 		 	Argentina
		localeLcids.put("es-bo", new Integer(0x400a)); // SPANISH (BOLIVIA) 		 	Bolivia
		localeLcids.put("es-cl", new Integer(0x340a)); // SPANISH (CHILE) 		 	Chile
		localeLcids.put("es-co", new Integer(0x240a)); // SPANISH (COLOMBIA) 		 	Colombia
		localeLcids.put("es-cr", new Integer(0x140a)); // SPANISH (COSTA RICA) 		 	Costa Rica
		localeLcids.put("es-do", new Integer(0x1c0a)); // SPANISH (DOMINICAN REP.) 		 	Dominican Republic
		localeLcids.put("es-ec", new Integer(0x300a)); // SPANISH (ECUADOR) 		 	Ecuador
		localeLcids.put("es-sv", new Integer(0x440a)); // SPANISH (EL SALVADOR) 		 	El Salvador
		localeLcids.put("es-gt", new Integer(0x100a)); // SPANISH (GUATEMALA) 		 	Guatemala
		localeLcids.put("es-hn", new Integer(0x480a)); // SPANISH (HONDURAS) 		 	Honduras
		localeLcids.put("es-mx", new Integer(0x080a)); // SPANISH (MEXICO) 		 	Mexico
		localeLcids.put("es-ni", new Integer(0x4c0a)); // SPANISH (NICARAGUA) 		 	Nicaragua
		localeLcids.put("es-pa", new Integer(0x180a)); // SPANISH (PANAMA) 		 	Panama
		localeLcids.put("es-py", new Integer(0x3c0a)); // SPANISH (PARAGUAY) 		 	Paraguay
		localeLcids.put("es-pe", new Integer(0x280a)); // SPANISH (PERU) 		 	Peru
		localeLcids.put("es-pr", new Integer(0x500a)); // SPANISH (PUERTO RICO) 		 	Puerto Rico
		localeLcids.put("es-es", new Integer(0x0c0a)); // SPANISH (SPAIN) 		 	Spain - International Sort
		localeLcids.put("es-es-tradnl", new Integer(0x040a)); // SPANISH (SPAIN) 		 	Spain - Traditional Sort
		localeLcids.put("es-uy", new Integer(0x380a)); // SPANISH (URUGUAY) 		 	Uruguay
		localeLcids.put("es-ve", new Integer(0x200a)); // SPANISH (VENEZUELA) 		 	Venezuela
		localeLcids.put("st", new Integer(0x0430)); // Sutu 		 	Sutu
		localeLcids.put("st-za", new Integer(0x0430)); // Sutu (South Africa) 		 	South Africa
		localeLcids.put("sv", new Integer(0x041d)); // Swedish 		 	Swedish
		localeLcids.put("sv-fi", new Integer(0x081d)); // Swedish (Finland) 		 	Finland
		localeLcids.put("sv-se", new Integer(0x041d)); // Swedish (Sweden) 		 	Sweden
		localeLcids.put("syr", new Integer(0x045a)); // Syriac 		 	Syriac
		localeLcids.put("syr-sy", new Integer(0x045a)); // Syriac (Syria) 		 	Syria
		localeLcids.put("tg", new Integer(0x0428)); // Tajik 		 	Tajik - Cyrillic
		localeLcids.put("tg-cyrl-tj", new Integer(0x0428)); // Tajik (Tajikistan) 		 	Tajikistan
		localeLcids.put("tzm", new Integer(0x045f)); // Tamazight 		 	Tamazight
		localeLcids.put("tzm-arab-ma", new Integer(0x045f)); // Tamazight (Arabic) 		 	Morocco
		localeLcids.put("tzm-latn-dz", new Integer(0x085f)); // TAMAZIGHT (LATIN) 		 	Tamazight - Latin
		localeLcids.put("ta", new Integer(0x0449)); // Tamil 		 	Tamil
		localeLcids.put("ta-in", new Integer(0x0449)); // Tamil (India) 		 	India
		localeLcids.put("tt", new Integer(0x0444)); // Tatar 		 	Tatar
		localeLcids.put("tt-ru", new Integer(0x0444)); // Tatar (Russia) 		 	Russia
		localeLcids.put("te", new Integer(0x044a)); // Telugu 		 	Telugu
		localeLcids.put("te-in", new Integer(0x044a)); // Telugu (India) 		 	India
		localeLcids.put("th", new Integer(0x041e)); // Thai 		 	Thai
		localeLcids.put("th-th", new Integer(0x041e)); // Thai (Thailand) 		 	Thailand
		localeLcids.put("bo", new Integer(0x0451)); // Tibetan 		 	Tibetan
		localeLcids.put("bo-bt", new Integer(0x0851)); // Tibetan (Bhutan) 		 	Bhutan
		localeLcids.put("bo-cn", new Integer(0x0451)); // Tibetan (PRC) 		 	PRC
		localeLcids.put("ti", new Integer(0x0473)); // TIGRIGNA (ERITREA) 		 	Tigrigna (Eritrea)
		localeLcids.put("ti-er", new Integer(0x0873)); // TIGRIGNA (ERITREA) (ERITREA) 		 	Eritrea
		localeLcids.put("ti-et", new Integer(0x0473)); // TIGRIGNA (ETHIOPIC) 		 	Tigrigna (Ethiopic)
		localeLcids.put("ts", new Integer(0x0431)); // Tsonga 		 	Tsonga
		localeLcids.put("ts-za", new Integer(0x0431)); // Tsonga (South Africa) 		 	South Africa
		localeLcids.put("tn", new Integer(0x0432)); // Tswana 		 	Tswana
		localeLcids.put("tn-za", new Integer(0x0432)); // Tswana (South Africa) 		 	South Africa
		localeLcids.put("tr", new Integer(0x041f)); // Turkish 		 	Turkish
		localeLcids.put("tr-tr", new Integer(0x041f)); // Turkish (Turkey) 		 	Turkey
		localeLcids.put("tk", new Integer(0x0442)); // Turkmen 		 	Turkmen
		localeLcids.put("tk-tm", new Integer(0x0442)); // Turkmen (Turkmenistan) 		 	Turkmenistan
		localeLcids.put("uk", new Integer(0x0422)); // Ukrainian 		 	Ukrainian
		localeLcids.put("uk-ua", new Integer(0x0422)); // Ukrainian (Ukraine) 		 	Ukraine
		localeLcids.put("ur", new Integer(0x0420)); // Urdu 		 	Urdu
		localeLcids.put("ur-pk", new Integer(0x0420)); // Urdu (Pakistan) 		 	Pakistan
		localeLcids.put("uz", new Integer(0x0443)); // Uzbek 		 	Uzbek
		localeLcids.put("uz-cyrl-uz", new Integer(0x0843)); // Uzbek (Cyrillic) 		 	Uzbekistan
		localeLcids.put("uz-latn-uz", new Integer(0x0443)); // Uzbek (Latin) 		 	Uzbekistan
		localeLcids.put("ve", new Integer(0x0433)); // Venda 		 	Venda
		localeLcids.put("ve-za", new Integer(0x0433)); // Venda (South Africa) 		 	South Africa
		localeLcids.put("vi", new Integer(0x042a)); // Vietnamese 		 	Vietnamese
		localeLcids.put("vi-vn", new Integer(0x042a)); // Vietnamese (Vietnam) 		 	Vietnam
		localeLcids.put("cy", new Integer(0x0452)); // Welsh 		 	Welsh
		localeLcids.put("cy-gb", new Integer(0x0452)); // Welsh (United Kingdom) 		 	United Kingdom
		localeLcids.put("xh", new Integer(0x0434)); // Xhosa 		 	Xhosa
		localeLcids.put("xh-za", new Integer(0x0434)); // Xhosa (South Africa) 		 	South Africa
		localeLcids.put("ii", new Integer(0x0478)); // Yi (Yi) - China 		 	Yi - China
		localeLcids.put("ii-cn", new Integer(0x0478)); // Yi (China)
		localeLcids.put("yi", new Integer(0x043d)); // Yiddish
		localeLcids.put("yi-hebr", new Integer(0x043d)); // Yiddish (Hebrew)
		localeLcids.put("yo", new Integer(0x046a)); // Yoruba - Nigeria
		localeLcids.put("yo-ng", new Integer(0x046a)); // Yoruba (Nigeria)
		localeLcids.put("zu", new Integer(0x0435)); // Zulu
		localeLcids.put("zu-za", new Integer(0x0435)); // Zulu (South Africa) 		 	South Africa
	}
	

	public ExporterContext(AWAbstractExporter exporter) throws Exception
	{
		super();

		this.exporter = exporter;

		// Created once per context, so getWriter and getDocument always go through the same
		// writer.
		writer = new awjr38();
	}
	
	/**
	 * Returns the LCID of the report locale, or -1 when there is none or it is not known.
	 */
	public int getLocaleLcid()
	{
		String localeCode = getExporter().getJasperPrint().getLocaleCode();

		if (localeCode == null)
		{
			return -1;
		}

		// Neither step affects the other, so their order does not change the key.
		localeCode = localeCode.replace('_', '-');
		localeCode = localeCode.toLowerCase();

		Integer localeLcid = (Integer) localeLcids.get(localeCode);

		if (localeLcid == null)
		{
			return -1;
		}

		return localeLcid.intValue();
	}
	
	public AWAbstractExporter getExporter()
	{
		return exporter;
	}
	
	public awjr38 getWriter()
	{
		return writer;
	}

	public awjr36 getDocument()
	{
		// Taken from the writer on every call and never stored in the context.
		return writer.ahi();
	}

}
